/*
 * Holds the views of one subtitle row, which are looked up once when the holder is created. Each
 * tappable view is wired to a SubtitleClickListener with its own action code. Construction also
 * applies fixed backgrounds and the row icon, sets the subtitle typeface from ContextHelper, and
 * loads the click animation that the listeners play on tapped icons. The owner field lets
 * listeners reach the adapter and, through its host, the hosting fragment.
 */
package app.dua;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

import helpers.ContextHelper;

public final class SubtitleViewHolder extends RecyclerView.ViewHolder {

    public final AppCompatImageView audioIcon;
    public final AppCompatTextView cardSubText;
    public final AppCompatImageView checkIcon;
    public final Animation clickAnimation;
    public final AppCompatImageView copyIcon;
    public final AppCompatImageView favoriteIcon;
    public final SubtitleAdapter owner;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView subText;
    public final ContextHelper typefaces;

    public SubtitleViewHolder(SubtitleAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        Context context = itemView.getContext();
        // One Animation instance is loaded per holder and shared by the favorite, share and copy
        // icons.
        clickAnimation = AnimationUtils.loadAnimation(context, R.anim.click);
        cardSubText = itemView.findViewById(R.id.txt_row_item_card_sub);
        // linearImage, cardView and directionsIcon are styled once here and not kept as fields,
        // because binding never changes them.
        View linearImage = itemView.findViewById(R.id.linear_image);
        subText = itemView.findViewById(R.id.txt_row_item_sub);
        CardView cardView = itemView.findViewById(R.id.contianer_card_sub);
        checkIcon = itemView.findViewById(R.id.chack_my_boxx);
        favoriteIcon = itemView.findViewById(R.id.to_favor_data_base);
        shareIcon = itemView.findViewById(R.id.share_in_card_icon);
        audioIcon = itemView.findViewById(R.id.subtitle_audio_read);
        AppCompatImageView iconDone = itemView.findViewById(R.id.icon_image_done);
        copyIcon = itemView.findViewById(R.id.copy_to_clip);
        AppCompatImageView directionsIcon = itemView.findViewById(R.id.super_directions_icon);
        this.typefaces = new ContextHelper(itemView.getContext());
        linearImage.setBackgroundResource(R.drawable.bg_cont);
        cardView.setBackgroundResource(R.drawable.card_bg_dark);
        directionsIcon.setImageResource(R.drawable.buk_icon);

        subText.setTypeface(this.typefaces.typeface);
        subText.setTypeface(this.typefaces.typefaceOne);

        // Listeners are attached once per holder, not on every bind. They read the position at tap
        // time, so a recycled holder does not act on the row it showed before.
        favoriteIcon.setOnClickListener(new SubtitleClickListener(this, 0));
        cardSubText.setOnClickListener(new SubtitleClickListener(this, 1));
        subText.setOnClickListener(new SubtitleClickListener(this, 2));
        shareIcon.setOnClickListener(new SubtitleClickListener(this, 3));
        copyIcon.setOnClickListener(new SubtitleClickListener(this, 4));

    }
}
