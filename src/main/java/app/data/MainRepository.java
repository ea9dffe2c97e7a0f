package app.data;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;

import attributes.AttributeResolver;

import com.google.android.material.datepicker.MaterialCalendar;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopyMainTitle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopySubTitle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseFiles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseSuper;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import listeners.ResourceLoader;
import listeners.SubTitleDaoImpl;

import persistence.BaseDatabase;
import persistence.DatabaseBuilder;
import persistence.EntityAdapter;
import persistence.QueryLiveData;
import persistence.SqlQuery;

import ads.AdsLogger;

import loaders.EntityListLoader;

import app.favorites.SaveFavoriteTask;

import models.FavoriteEntity;
import models.FavoriteItem;

import callbacks.DatabaseCallback;

import builders.RoomBuilders;

import styleables.StyleableAttrs;

import bindings.WalkthroughBinding;

import holders.ChannelHolder;

import webkit.ReaderMatrixHolder;
import webkit.SuperReaderInsertionAdapter;

/**
 * The eight untyped fields mean different things depending on the constructor used. Casts in the
 * methods assume the layout of the matching constructor.
 */
public final class MainRepository {
    public Object favoriteDao;
    public Object mainTitleDao;
    public Object superReaderDao;
    public Object subTitleDao;
    public Object favoriteList;
    public Object subTitleList;
    public Object mainTitleList;
    public Object superReader;

    // Lê os estilos do calendário a partir do tema.
    public MainRepository(Context context) {
        // The calendar style attribute is resolved from the theme first. The indexes that follow
        // refer to the MaterialCalendarAttrs styleable array.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AttributeResolver.resolve(context, MaterialCalendar.class.getCanonicalName(), R.attr.materialCalendarStyle).data, StyleableAttrs.MaterialCalendarAttrs);
        this.favoriteDao = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(3, 0));
        this.mainTitleList = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(1, 0));
        this.mainTitleDao = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(2, 0));
        this.superReaderDao = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(4, 0));
        // The list at index 6 is used only for the paint color below, through its default color.
        ColorStateList colorStateList = com.bumptech.glide.e_2.C(context, obtainStyledAttributes, 6);
        this.subTitleDao = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(8, 0));
        this.favoriteList = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(7, 0));
        this.subTitleList = ResourceLoader.loadColorStateList(context, obtainStyledAttributes.getResourceId(9, 0));
        Paint paint = new Paint();
        this.superReader = paint;
        paint.setColor(colorStateList.getDefaultColor());
        // Recycle runs only after every attribute has been read, because the array must not be
        // used once recycled.
        obtainStyledAttributes.recycle();
    }

    /**
     * This layout fits insertInTransaction: favoriteDao holds the database and mainTitleDao holds
     * the insertion adapter.
     */
    public MainRepository(DatabaseFiles database) {
        this.favoriteDao = database;
        this.mainTitleDao = new SuperReaderInsertionAdapter(this, database, 8);
        this.superReaderDao = new ReaderMatrixHolder(this, database, 3);
        this.subTitleDao = new ReaderProfileUpdateStatement(database, 0);
        this.favoriteList = new ReaderProfileUpdateStatement(database, 1);
        this.subTitleList = new ReaderProfileUpdateStatement(database, 2);
        this.mainTitleList = new ReaderProfileUpdateStatement(database, 3);
        // Kind 4 falls to the default ImagePath update.
        this.superReader = new ReaderProfileUpdateStatement(database, 4);
    }

    public MainRepository() {
    }

    public MainRepository(Object favoriteDao, Object mainTitleDao, Object superReaderDao, Object subTitleDao, Object favoriteList, Object subTitleList, Object mainTitleList, Object superReader) {
        this.favoriteDao = favoriteDao;
        this.mainTitleDao = mainTitleDao;
        this.superReaderDao = superReaderDao;
        this.subTitleDao = subTitleDao;
        this.favoriteList = favoriteList;
        this.subTitleList = subTitleList;
        this.mainTitleList = mainTitleList;
        this.superReader = superReader;
    }

    /**
     * Each database is created at most once. A lock on its own class makes concurrent callers
     * share one INSTANCE.
     */
    public MainRepository(Application application) {
        Class<DataCopyMainTitle> mainTitleClass = DataCopyMainTitle.class;
        DataCopyMainTitle mainTitleDb;
        synchronized (mainTitleClass) {
            if (DataCopyMainTitle.INSTANCE == null) {
                DatabaseBuilder builder = RoomBuilders.databaseBuilder(application.getApplicationContext(), mainTitleClass, "MainTitle_base");
                // Only the two title databases name an asset file, and neither registers a
                // callback.
                builder.assetPath = "MainTitle_base.db";
                builder.requireMigration = false;
                builder.allowDestructiveDowngrade = true;
                DataCopyMainTitle.INSTANCE = (DataCopyMainTitle) builder.build();
            }
            mainTitleDb = DataCopyMainTitle.INSTANCE;
        }
        Class<DataCopySubTitle> subTitleClass = DataCopySubTitle.class;
        DataCopySubTitle subTitleDb;
        synchronized (subTitleClass) {
            if (DataCopySubTitle.INSTANCE == null) {
                DatabaseBuilder builder = RoomBuilders.databaseBuilder(application.getApplicationContext(), subTitleClass, "SubTitle_base");
                builder.assetPath = "SubTitle_base.db";
                builder.requireMigration = false;
                builder.allowDestructiveDowngrade = true;
                // Only the subtitle database sets main-thread queries, which lets searchTitles and
                // title reads run on the main thread.
                builder.allowMainThreadQueries = true;
                DataCopySubTitle.INSTANCE = (DataCopySubTitle) builder.build();
            }
            subTitleDb = DataCopySubTitle.INSTANCE;
        }
        Class<DatabaseFiles> favoriteClass = DatabaseFiles.class;
        DatabaseFiles favoriteDb;
        synchronized (favoriteClass) {
            if (DatabaseFiles.INSTANCE == null) {
                DatabaseBuilder builder = RoomBuilders.databaseBuilder(application.getApplicationContext(), favoriteClass, "bukary_database");
                builder.requireMigration = false;
                builder.allowDestructiveDowngrade = true;
                // The favorite and super databases register their own room callback before build,
                // so the callback is in place when the database is first built.
                DatabaseCallback callback = DatabaseFiles.roomCallback;
                builder.callbacks.add(callback);
                DatabaseFiles.INSTANCE = (DatabaseFiles) builder.build();
            }
            favoriteDb = DatabaseFiles.INSTANCE;
        }
        Class<DatabaseSuper> superClass = DatabaseSuper.class;
        DatabaseSuper superDb;
        synchronized (superClass) {
            if (DatabaseSuper.INSTANCE == null) {
                DatabaseBuilder builder = RoomBuilders.databaseBuilder(application.getApplicationContext(), superClass, "superBUK_database");
                builder.requireMigration = false;
                builder.allowDestructiveDowngrade = true;
                DatabaseCallback callback = DatabaseSuper.roomCallback;
                builder.callbacks.add(callback);
                DatabaseSuper.INSTANCE = (DatabaseSuper) builder.build();
            }
            superDb = DatabaseSuper.INSTANCE;
        }

        // The DAOs must be assigned before the live data below, because those steps cast these
        // same fields.
        this.favoriteDao = favoriteDb.getFavoriteDao();
        this.superReaderDao = superDb.getSuperReaderDao();
        this.mainTitleDao = mainTitleDb.getMainTitleDao();
        this.subTitleDao = subTitleDb.getSubTitleDao();

        WalkthroughBinding favorites = (WalkthroughBinding) this.favoriteDao;
        // An argument count of 0 means the query has no bound parameters.
        SqlQuery favoriteQuery = SqlQuery.acquire(0, "SELECT * FROM  FavoriteTable ORDER BY ItemId desc");
        // The live data watches FavoriteTable and reruns the loader when that table changes. Kind
        // 1 takes the loader's default branch.
        this.favoriteList = ((BaseDatabase) favorites.database).invalidationTracker.createLiveData(new String[]{"FavoriteTable"}, new FavoriteLoader(favorites, favoriteQuery, 1));
        SubTitleDaoImpl subTitles = (SubTitleDaoImpl) this.subTitleDao;
        SqlQuery titleQuery = SqlQuery.acquire(0, "SELECT * FROM  Titles ");
        this.subTitleList = ((BaseDatabase) subTitles.database).invalidationTracker.createLiveData(new String[]{"Titles"}, new TitleLoader(subTitles, titleQuery, 0));
        ChannelHolder mainTitles = (ChannelHolder) this.mainTitleDao;
        SqlQuery mainTitleQuery = SqlQuery.acquire(0, "SELECT * FROM Main_Titles");
        this.mainTitleList = ((BaseDatabase) mainTitles.database).invalidationTracker.createLiveData(new String[]{"Main_Titles"}, new EntityListLoader(mainTitles, mainTitleQuery, 10));
        SuperReaderRepository superReaders = (SuperReaderRepository) this.superReaderDao;
        SqlQuery superReaderQuery = SqlQuery.acquire(0, "SELECT * FROM SuperReader");
        this.superReader = ((BaseDatabase) superReaders.database).invalidationTracker.createLiveData(new String[]{"SuperReader"}, new EntityListLoader(superReaders, superReaderQuery, 11));
    }

    /**
     * Sends a no_ads_fallback event tagged with the given flow name.
     */
    public static void sendNoAdsFallbackEvent(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);

        AdsLogger adsLogger = AdsLogger.instance;
        adsLogger.client.zzn(context, adsLogger.clientInfo.zza, "gmob-apps", bundle, true);
    }

    /**
     * Requires the DatabaseFiles constructor layout, with favoriteDao as the database and
     * mainTitleDao as the adapter.
     */
    public void insertInTransaction(FavoriteEntity favoriteEntity) {
        ((BaseDatabase) this.favoriteDao).beginTransaction();
        ((BaseDatabase) this.favoriteDao).assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls the insert back.
        try {
            ((EntityAdapter) this.mainTitleDao).insert(favoriteEntity);
            ((BaseDatabase) this.favoriteDao).setTransactionSuccessful();
        } finally {
            ((BaseDatabase) this.favoriteDao).endTransaction();
        }
    }

    public QueryLiveData searchTitles(String str) {
        // Trims the term and wraps it for substring matching, so " abc " becomes "%abc%". An empty
        // term gives "%%", which matches every non-null title. A null str throws at trim.
        String S1 = "%" + str.trim() + "%";
        SubTitleDaoImpl subTitles = (SubTitleDaoImpl) this.subTitleDao;
        // One placeholder, bound at index 1.
        SqlQuery _statement = SqlQuery.acquire(1, "SELECT * FROM Titles WHERE Main_title LIKE?");
        if (S1 == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, S1);
        }
        return ((BaseDatabase) subTitles.database).invalidationTracker.createLiveData(new String[]{"Titles"}, new TitleLoader(subTitles, _statement, 1));
    }

    /**
     * Casts favoriteDao to BookmarkList, so this needs the Application constructor layout.
     */
    public void saveFavorite(FavoriteItem favoriteItem) {
        new SaveFavoriteTask((BookmarkList) this.favoriteDao, favoriteItem).start();
    }
}
