/*
 * Handles taps on a bookmark row's two text views. It looks up the tapped FavoriteTable in the
 * adapter's current list and hands it to openFavorite on the activity reached through the owning
 * bookmarks fragment. Both action branches run the same steps, so the code chosen by
 * BookmarkViewHolder does not change the outcome.
 */
package app.dua;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

public final class BookmarkClickListener implements View.OnClickListener {
    public final BookmarkViewHolder holder;
    /**
     * The action code from BookmarkViewHolder is 0 for the title and 1 for the subtitle.
     */
    public final int action;

    public BookmarkClickListener(BookmarkViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action){
            case 0:
                BookmarkAdapter adapter = this.holder.adapter;
                if (adapter.itemListener != null) {
                    // getAdapterPosition returns NO_POSITION while the row is being removed or is
                    // not yet laid out, and skipping then avoids indexing the list with -1.
                    int position = this.holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // itemListener.owner must be a MainBookMarksFragment whose listener is a
                        // SuperActivity, or the casts below throw ClassCastException.
                        FavoriteTable item = adapter.getCurrentList().get(position);
                        ((SuperActivity) ((MainBookMarksFragment) adapter.itemListener.owner).listener).openFavorite(item);
                    }
                }
                break;
            default:
                BookmarkAdapter adapter1 = this.holder.adapter;
                if (adapter1.itemListener != null) {
                    int position = this.holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        FavoriteTable item = adapter1.getCurrentList().get(position);
                        ((SuperActivity) ((MainBookMarksFragment) adapter1.itemListener.owner).listener).openFavorite(item);
                    }
                }
                break;
        }
    }

}
