/*
 * Links an ItemTouchHelper to the bookmarks fragment: a swiped row's adapter position picks the
 * favorite from the adapter's current list, and a background delete task removes it through the
 * repository's favorite DAO.
 */
package bookmarks;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;

import tasks.BookmarkDeleteTask;

/**
 * Swiping a bookmark row to either side deletes that bookmark; rows are not moved by dragging.
 */
public final class BookmarkTouchCallback extends ItemTouchHelper.SimpleCallback {
    public final MainBookMarksFragment fragment;

    public BookmarkTouchCallback(MainBookMarksFragment fragment) {
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With drag flags 0 from the constructor, no drag starts, so no move ever gets here.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        FavoriteTable bookmark = fragment.bookmarksAdapter.getCurrentList().get(viewHolder.getAdapterPosition());
        // The adapter list is not edited here; the row is only removed through the delete task.
        new BookmarkDeleteTask(fragment.viewModel.getRepository().favoriteDao, bookmark, 1).start();
    }
}
