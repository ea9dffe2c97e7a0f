/*
 * Handles taps on settings rows by choosing an action from the id fixed at construction. The
 * actions are showing or loading an interstitial ad, opening the privacy dialog or helper actions,
 * the subscriptions page, purchase restoration, or social profile links. Each branch works through
 * the fragment's listener, helper or dialog. The listener is cast to SuperActivity where activity
 * state is needed.
 */
package settings.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.callbacks.RestorePurchaseCallback;
import app.callbacks.SuperDrawerClickListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.revenuecat.purchases.Purchases;

import com.google.android.material.snackbar.Snackbar;

import helpers.ContextHelper;

public final class SettingsClickListener implements View.OnClickListener{
    public final int actionId;
    public final SuperSettingsFragment settingsFragment;

    public SettingsClickListener(SuperSettingsFragment settingsFragment, int actionId){
        this.actionId = actionId;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view){
        // Ids 0 to 9 each have their own case, and any other id, negatives included, opens the
        // Facebook page.
        switch(actionId){
            // only requires an attached listener
            case 0 -> settingsFragment.listener.getClass();
            case 1 -> {
                // Throws ClassCastException if the fragment's listener is not a SuperActivity.
                SuperActivity activity = (SuperActivity) settingsFragment.listener;
                InterstitialAd form = activity.interstitialAd;
                // A present ad is shown only when no load is in progress. A present ad that is
                // still loading triggers a new load if consent allows, and otherwise a consent
                // snackbar. A null ad only gets a retry toast and starts no load.
                if(form != null && !activity.loadingAd){
                    activity.showInterstitialAd();
                } else{
                    String message;
                    if(form != null){
                        if(activity.consentManager.canRequestAds()){
                            activity.loadInterstitialAd();
                            message = "is Loading";
                        } else{
                            Snackbar snackbar = Snackbar.make(activity.binding.drawerLayout, "You Have to Give Consent to Access This Feature", Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction("Consent Form", new SuperDrawerClickListener(activity, 2));
                            snackbar.show();
                            // Returns so the snackbar is not followed by a toast.
                            return;
                        }
                    } else{
                        message = "try Again Later";
                    }

                    // Both paths that did not return end here with a short toast.
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> settingsFragment.privacyPolicyDialog.open();
            case 3 -> settingsFragment.helper.rateApp();
            case 4 -> settingsFragment.helper.openSupportSite();
            case 5 -> {
                ContextHelper helper = settingsFragment.helper;
                // Throws NullPointerException here if the fragment has no helper.
                helper.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                // Starts the subscriptions page only if some app can handle the view intent, and
                // otherwise the tap does nothing.
                if(intent.resolveActivity(helper.context.getPackageManager()) != null){
                    helper.context.startActivity(intent);
                }
            }
            case 6 -> {
                SuperActivity activity = (SuperActivity) settingsFragment.listener;
                activity.getClass();
                // Restore results go to a RestorePurchaseCallback constructed with the activity
                // and 1.
                Purchases.getSharedInstance().restorePurchases(new RestorePurchaseCallback(activity, 1));
            }
            case 7 -> {
                ContextHelper helper = settingsFragment.helper;
                Context context = helper.context;
                // A null context makes the tap do nothing.
                if(context != null){
                    try{
                        context.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse("twitter://user?screen_name=examplePage")));
                    } catch(Exception e1){
                        try{
                            // Reached when no app handles the twitter scheme or the start fails.
                            // If showing the toast throws, it is tried once more.
                            e1.fillInStackTrace();
                            Toast.makeText(helper.context, "X App NOT Fund", Toast.LENGTH_SHORT).show();
                        } catch(Exception e2){
                            e2.fillInStackTrace();
                            Toast.makeText(helper.context, "X App NOT Fund", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            case 8 -> settingsFragment.helper.checkForUpdate();
            case 9 -> settingsFragment.helper.showDeveloperApps();
            default -> {
                ContextHelper helper = settingsFragment.helper;
                Context context = helper.context;
                if(context != null){
                    try{
                        try{
                            // newer Facebook apps open the page through the web modal
                            if(context.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode
                                    >= 3002850){
                                Uri uri = Uri.parse("fb://facewebmodal/f?href="
                                        .concat("https://www.facebook.com/examplePage/"));
                                helper.context.startActivity(new Intent("android.intent.action.VIEW", uri));
                            } else{
                                helper.context.startActivity(new Intent("android.intent.action.VIEW",
                                        Uri.parse("fb://page/examplePage/")));
                            }
                        } catch(PackageManager.NameNotFoundException e1){
                            // getPackageInfo throws NameNotFoundException when the Facebook app is
                            // not installed, so the page opens through its web address instead.
                            helper.context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://www.facebook.com/examplePage/")));
                        }
                    } catch(Exception e1){
                        // Catches start failures from each branch, including the web fallback, and
                        // shows a toast instead.
                        e1.fillInStackTrace();
                        Toast.makeText(helper.context, "Facebook App NOT Fund", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
