/*
 * Application entry point that prepares shared services before any activity runs. It creates the
 * notification channel on Android O and later, creates the SharedHolder singleton, and configures
 * RevenueCat, so that Purchases.getSharedInstance calls made later in activities find a configured
 * instance.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;

import app.preferences.SharedHolder;

import notifications.NotificationHelper;

public class SahihBukApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        NotificationChannel channel;
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationHelper.buildChannel();
            NotificationHelper.applyChannelSettings(channel);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }

        // Called for its side effect of creating the singleton early.
        getDataManager();
        String rvenue_product_api_key = "YOUR_REVENUECAT_API_KEY";
        PurchasesConfiguration purchasesConfiguration
                = new PurchasesConfiguration.Builder(SahihBukApp.this, rvenue_product_api_key).build();
        Purchases.configure(purchasesConfiguration);
    }

    // Lazily creates the shared instance (double-checked locking).
    public final SharedHolder getDataManager() {
        // The unlocked check avoids taking the lock once the instance exists. The second check
        // inside the lock stops two racing threads from both creating one.
        if (SharedHolder.instance == null) {
            synchronized (SharedHolder.class) {
                if (SharedHolder.instance == null) {
                    SharedHolder.instance = new SharedHolder(this);
                }
            }
        }
        return SharedHolder.instance;
    }


}
