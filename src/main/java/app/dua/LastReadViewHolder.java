/*
 * Holds one content row's views. The constructor sets fonts from the adapter's helper and attaches
 * one long-click and three click listeners, each keeping this holder so it can reach the adapter
 * and the text view.
 */
package app.dua;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row for a content item. Fonts come from the adapter's helper, and the buttons pass action codes
 * to ShareClickListener.
 */
public final class LastReadViewHolder extends RecyclerView.ViewHolder {
    public final DuaAdapter adapter;
    public final AppCompatTextView contentView;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView copyButton;
    public final AppCompatImageView whatsAppButton;

    public LastReadViewHolder(DuaAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        // The title view is used only for its font, so it is not kept as a field.
        TextView super_last_read_TitleTv = v.findViewById(R.id.super_last_read_TitleTv);
        this.contentView = v.findViewById(R.id.super_last_read_contentTv);
        this.copyButton = v.findViewById(R.id.quote_copy_take);
        this.shareButton = v.findViewById(R.id.quote_share_media);
        this.whatsAppButton = v.findViewById(R.id.quote_whats_share);
        // adapter.helper must already hold both typefaces when holders are created, since they are
        // read here only once.
        contentView.setTypeface(adapter.helper.typeface);
        super_last_read_TitleTv.setTypeface(adapter.helper.typefaceOne);
        this.whatsAppButton.setOnClickListener(new ShareClickListener(this, 0));
        // Long-pressing the text copies it through the host helper's copyToClipboard, the same
        // call the copy button makes.
        contentView.setOnLongClickListener(new ContentLongClickListener(this));
        copyButton.setOnClickListener(new ShareClickListener(this, 1));
        shareButton.setOnClickListener(new ShareClickListener(this, 2));
    }

}
