/*
 * Opens each Room database lazily into its class's static instance field, so later repositories
 * reuse the same database objects, then reads one DAO from each. Three of the lists are built here
 * as tracker-backed LiveData, each made of a pooled query plus a loader, while main titles come
 * straight from their DAO. Each list queries again whenever its table changes. searchTitles makes
 * a new filtered list per call, and saveFavorite hands inserts to a background task.
 */
package app.data;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopyMainTitle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopySubTitle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseFiles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseSuper;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.FavoriteDao_Impl;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.MainTitleDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao_Impl;

import java.util.List;

import loaders.EntityListLoader;

import app.favorites.SaveFavoriteTask;

import models.SuperReaderEntity;

/**
 * The app's data: the four databases' DAOs and the live lists of favorites, titles, main titles
 * and readers. (The members of library code that R8 had merged here are in
 * MainRepositoryLibraryParts.java, out of the build.)
 */
public final class MainRepository {
    public FavoriteDao favoriteDao;
    public MainTitleDao mainTitleDao;
    /**
     * Not a Room-generated DAO: its database field is typed Object and is cast to RoomDatabase
     * when superReader is built.
     */
    public SuperReaderRepository superReaderDao;
    public SubTitlesDao subTitleDao;
    public LiveData<List<FavoriteTable>> favoriteList;
    public LiveData<List<Titles>> subTitleList;
    public LiveData<List<Main_Titles>> mainTitleList;
    public LiveData<List<SuperReaderEntity>> superReader;

    /**
     * Sets no field, so searchTitles and the list fields work only on an instance made by the
     * Application constructor.
     */
    public MainRepository() {
    }


    /**
     * Each database is created at most once. A lock on its own class makes concurrent callers
     * share one instance.
     */
    public MainRepository(Application application) {
        Class<DataCopyMainTitle> mainTitleClass = DataCopyMainTitle.class;
        DataCopyMainTitle mainTitleDb;
        synchronized (mainTitleClass) {
            // The null check runs inside the lock, so a caller that waited on it sees the instance
            // the first caller built.
            if (DataCopyMainTitle.instance == null) {
                RoomDatabase.Builder<DataCopyMainTitle> builder = Room.databaseBuilder(application.getApplicationContext(), mainTitleClass, "MainTitle_base");
                // The first open copies the bundled MainTitle_base.db asset into the app's
                // database file; later opens use that file.
                builder.createFromAsset("MainTitle_base.db");
                // With no migration path for a new schema version, Room drops and rebuilds this
                // database instead of throwing.
                builder.fallbackToDestructiveMigration();
                DataCopyMainTitle.instance = (DataCopyMainTitle) builder.build();
            }
            mainTitleDb = DataCopyMainTitle.instance;
        }
        Class<DataCopySubTitle> subTitleClass = DataCopySubTitle.class;
        DataCopySubTitle subTitleDb;
        synchronized (subTitleClass) {
            if (DataCopySubTitle.instance == null) {
                RoomDatabase.Builder<DataCopySubTitle> builder = Room.databaseBuilder(application.getApplicationContext(), subTitleClass, "SubTitle_base");
                builder.createFromAsset("SubTitle_base.db");
                builder.fallbackToDestructiveMigration();
                // Only the subtitle database permits main-thread queries; a query on any of the
                // other three from the main thread throws.
                builder.allowMainThreadQueries();
                DataCopySubTitle.instance = (DataCopySubTitle) builder.build();
            }
            subTitleDb = DataCopySubTitle.instance;
        }
        Class<DatabaseFiles> favoriteClass = DatabaseFiles.class;
        DatabaseFiles favoriteDb;
        synchronized (favoriteClass) {
            if (DatabaseFiles.instance == null) {
                RoomDatabase.Builder<DatabaseFiles> builder = Room.databaseBuilder(application.getApplicationContext(), favoriteClass, "bukary_database");
                builder.fallbackToDestructiveMigration();
                // The database's own callback is registered, so its hooks run when Room first
                // creates or opens this file.
                RoomDatabase.Callback callback = DatabaseFiles.roomCallback;
                builder.addCallback(callback);
                DatabaseFiles.instance = (DatabaseFiles) builder.build();
            }
            favoriteDb = DatabaseFiles.instance;
        }
        Class<DatabaseSuper> superClass = DatabaseSuper.class;
        DatabaseSuper superDb;
        synchronized (superClass) {
            if (DatabaseSuper.instance == null) {
                RoomDatabase.Builder<DatabaseSuper> builder = Room.databaseBuilder(application.getApplicationContext(), superClass, "superBUK_database");
                builder.fallbackToDestructiveMigration();
                RoomDatabase.Callback callback = DatabaseSuper.roomCallback;
                builder.addCallback(callback);
                DatabaseSuper.instance = (DatabaseSuper) builder.build();
            }
            superDb = DatabaseSuper.instance;
        }

        this.favoriteDao = favoriteDb.getFavoriteDao();
        this.superReaderDao = superDb.getSuperReaderDao();
        this.mainTitleDao = mainTitleDb.getMainTitleDao();
        this.subTitleDao = subTitleDb.getSubTitleDao();

        // The cast reaches the generated DAO's __db field, which owns the invalidation tracker; it
        // holds only while getFavoriteDao returns a FavoriteDao_Impl.
        FavoriteDao_Impl favorites = (FavoriteDao_Impl) this.favoriteDao;
        // Zero bind arguments; the FavoriteLoader below owns this statement and releases it later.
        RoomSQLiteQuery favoriteQuery = RoomSQLiteQuery.acquire("SELECT * FROM  FavoriteTable ORDER BY ItemId desc", 0);
        // The list runs FavoriteLoader again whenever FavoriteTable is written, with the newest
        // ItemId first.
        this.favoriteList = favorites.__db.getInvalidationTracker().createLiveData(new String[]{"FavoriteTable"}, new FavoriteLoader(favorites, favoriteQuery, 1));
        SubTitlesDao_Impl subTitles = (SubTitlesDao_Impl) this.subTitleDao;
        RoomSQLiteQuery titleQuery = RoomSQLiteQuery.acquire("SELECT * FROM  Titles ", 0);
        // Kind 0 takes TitleLoader's case 0 branch, which maps every Titles row.
        this.subTitleList = subTitles.__db.getInvalidationTracker().createLiveData(new String[]{"Titles"}, new TitleLoader(subTitles, titleQuery, 0));
        // The DAO's own list of all Main_Titles rows, watching that table.
        this.mainTitleList = this.mainTitleDao.getMain_titles();
        SuperReaderRepository superReaders = this.superReaderDao;
        RoomSQLiteQuery superReaderQuery = RoomSQLiteQuery.acquire("SELECT * FROM SuperReader", 0);
        // EntityListLoader with kind 11 runs this query each time the SuperReader table changes.
        this.superReader = ((RoomDatabase) superReaders.database).getInvalidationTracker().createLiveData(new String[]{"SuperReader"}, new EntityListLoader(superReaders, superReaderQuery, 11));
    }


    /**
     * Matches titles whose Main_title contains the trimmed text anywhere: "  Book " becomes the
     * pattern %Book%, and a blank string becomes %%, which matches every non-null Main_title. Each
     * call acquires a new statement and returns a new LiveData, so the caller must observe the
     * returned object. A null argument throws at trim.
     */
    public LiveData<List<Titles>> searchTitles(String str) {
        String pattern = "%" + str.trim() + "%";
        SubTitlesDao_Impl subTitles = (SubTitlesDao_Impl) this.subTitleDao;
        // One bind slot for the pattern; TitleLoader with kind 1 owns the bound statement.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Titles WHERE Main_title LIKE?", 1);
        if (pattern == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, pattern);
        }
        return subTitles.__db.getInvalidationTracker().createLiveData(new String[]{"Titles"}, new TitleLoader(subTitles, _statement, 1));
    }

    /**
     * Inserts the favorite on a new thread, since bukary_database refuses main-thread queries.
     */
    public void saveFavorite(FavoriteTable favoriteItem) {
        // Returns at once; favoriteList shows the new row after the insert commits and the tracker
        // reports that FavoriteTable changed.
        new SaveFavoriteTask(this.favoriteDao, favoriteItem).start();
    }
}
