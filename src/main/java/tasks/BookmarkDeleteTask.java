/*
 * Runs one bookmark deletion through FavoriteDao on its own thread once started. Kind 1 deletes
 * the single bookmark passed in, and every other kind clears all bookmarks.
 */
package tasks;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;

/**
 * Deletes bookmarks off the main thread, by kind: 0 every bookmark, 1 the one bookmark given.
 */
public final class BookmarkDeleteTask extends Thread {
    public final FavoriteDao dao;
    public final FavoriteTable bookmark;
    public final int kind;

    public BookmarkDeleteTask(FavoriteDao dao, int kind) {
        // Leaves bookmark null, for the delete-all kinds.
        this(dao, null, kind);
    }

    public BookmarkDeleteTask(FavoriteDao dao, FavoriteTable bookmark, int kind) {
        this.dao = dao;
        this.bookmark = bookmark;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1 -> dao.DeleteFavorite(bookmark);
            // Any kind other than 1, not only 0, deletes every bookmark.
            default -> dao.DeleteAllFavorite();
        }
    }
}
