/*
 * Writes one favorite through the DAO's insertFavorite when run; start() does that on a new
 * thread, while calling run() directly would block the caller.
 */
package app.favorites;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;

/**
 * Inserts one favorite off the main thread.
 */
public final class SaveFavoriteTask extends Thread {
    public final FavoriteDao dao;
    public final FavoriteTable favorite;

    public SaveFavoriteTask(FavoriteDao dao, FavoriteTable favorite) {
        this.dao = dao;
        this.favorite = favorite;
    }

    @Override
    public final void run() {
        dao.insertFavorite(favorite);
    }
}
