/*
 * On long press, copies a content row's displayed text to the clipboard through the host home
 * fragment's helper, when the adapter has a callback and the row has a position.
 */
package app.dua;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;

public final class ContentLongClickListener implements View.OnLongClickListener {
    public final LastReadViewHolder holder;

    public ContentLongClickListener(LastReadViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        DuaAdapter adapter = this.holder.adapter;
        if (!(adapter.callback == null || this.holder.getAdapterPosition() == RecyclerView.NO_POSITION)) {
            String text = this.holder.contentView.getText().toString();
            ((SuperHomeFragment) adapter.callback.host).helper.copyToClipboard(text);
        }
        // Always consumes the long press, even when nothing was copied.
        return true;
    }
}
