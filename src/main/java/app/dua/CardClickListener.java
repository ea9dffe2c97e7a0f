/*
 * Handles taps on a bookmark card's share, copy and open icons. Each branch needs a non-null
 * itemListener and a valid adapter position. It then plays the holder's click animation on the
 * tapped icon and looks up the FavoriteTable in the adapter's current list. Finally it passes the
 * item's page id, and for copy also its title, to the bookmarks fragment's contextHelper, or
 * passes the item to the activity's openFavorite.
 */
package app.dua;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;

public final class CardClickListener implements View.OnClickListener {
    public final BookmarkViewHolder holder;
    /**
     * The action code comes from BookmarkViewHolder, and any value other than 0 or 1 opens the
     * bookmark.
     */
    public final int action;

    public CardClickListener(BookmarkViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // 0: share, 1: copy, otherwise open the bookmark
        switch (action) {
            case 0:
                if (this.holder.adapter.itemListener != null) {
                    int position = this.holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The animation starts only after both checks pass, so taps on a detached
                        // row, or with no listener set, show no feedback.
                        this.holder.shareIcon.startAnimation(this.holder.clickAnimation);
                        BookmarkAdapter adapter = this.holder.adapter;
                        FavoriteTable item = adapter.getCurrentList().get(position);
                        ((MainBookMarksFragment) adapter.itemListener.owner).contextHelper.share(item.getPageid());
                    }
                }
                break;
            case 1:
                if (this.holder.adapter.itemListener != null) {
                    int position = this.holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        this.holder.copyIcon.startAnimation(this.holder.clickAnimation);
                        BookmarkAdapter adapter = this.holder.adapter;
                        // Copy receives both the page id and the title, while share in the branch
                        // above receives only the page id.
                        FavoriteTable item = adapter.getCurrentList().get(position);
                        ((MainBookMarksFragment) adapter.itemListener.owner).contextHelper.copy(item.getPageid(), item.getFavorite_Titles());
                    }
                }
                break;
            default:
                if (this.holder.adapter.itemListener != null) {
                    int position = this.holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // Code 2 lands here, with the same result as a tap on the title or
                        // subtitle.
                        this.holder.favoriteIcon.startAnimation(this.holder.clickAnimation);
                        BookmarkAdapter adapter = this.holder.adapter;
                        FavoriteTable item = adapter.getCurrentList().get(position);
                        ((SuperActivity) ((MainBookMarksFragment) adapter.itemListener.owner).listener).openFavorite(item);
                    }
                }
                break;
        }

    }
}
