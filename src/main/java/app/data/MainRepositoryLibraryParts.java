package app.data;

// Kept out of the build (pom.xml, GUIDE 2). Members that R8 had merged into MainRepository and that
// no job calls, moved here unchanged from MainRepository.java, which keeps the repository: the
// Context constructor (Material's calendar style colours), the eight-field holder constructor and
// sendNoAdsFallbackEvent (the ads logger). The DatabaseFiles constructor and insertInTransaction
// are the ReaderProfile DAO; ProfileDao_Impl is that DAO in the build.
// The class is named after this file, so that the Kotlin compiler, which reads the Java sources,
// finds one MainRepository only.

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;

import attributes.AttributeResolver;

import com.google.android.material.datepicker.MaterialCalendar;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseFiles;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

import listeners.ResourceLoader;

import persistence.BaseDatabase;
import persistence.EntityAdapter;

import ads.AdsLogger;

import models.FavoriteEntity;

import styleables.StyleableAttrs;

import database.SuperReaderUpdateAdapter;
import database.SuperReaderInsertionAdapter;

public final class MainRepositoryLibraryParts {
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
        this.superReaderDao = new SuperReaderUpdateAdapter(this, database, 3);
        this.subTitleDao = new ReaderProfileUpdateStatement(database, 0);
        this.favoriteList = new ReaderProfileUpdateStatement(database, 1);
        this.subTitleList = new ReaderProfileUpdateStatement(database, 2);
        this.mainTitleList = new ReaderProfileUpdateStatement(database, 3);
        // Kind 4 falls to the default ImagePath update.
        this.superReader = new ReaderProfileUpdateStatement(database, 4);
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
}
