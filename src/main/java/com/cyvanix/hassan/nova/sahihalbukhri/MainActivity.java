/*
 * Runs the main screen: it sets up AdMob banner, interstitial and rewarded ads, shows a download
 * confirmation dialog for a book, and starts ReadingActivity for a chosen title. onCreate must run
 * first, because it sets the fields the other methods read without null checks: prefsViewModel,
 * bannerContainer, utils and readingLauncher. Consent and ad loading happen only while onboarding
 * is not marked done. adsInitStarted and bannerPending let initAds run its work once and catch up
 * on a banner that was requested before the SDK started. onBackPressed then shows whichever
 * full-screen ad is held, at most once per activity instance.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.ads.MobileAds;
import androidx.lifecycle.ViewModelProvider;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import helpers.ContextHelper;

import observers.GlobalLayoutListener;

import app.preferences.DataStoreViewModel;

import ads.ConsentManager;

import androidx.activity.result.contract.ActivityResultContracts;

import reading.ReadingResultCallback;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import app.callbacks.ActivityAction;
import app.callbacks.ActivityCallback;
import app.callbacks.MainAdListener;
import app.callbacks.DownloadClickListener;
import app.callbacks.FullScreenAdCallback;
import app.callbacks.AdLoadCallback;
import app.callbacks.InterstitialLoadCallback;

import clicks.ButtonClickListener;

import navigation.TitleSelectListener;
import navigation.SuperFragmentListener;

public class MainActivity extends AppCompatActivity implements TitleSelectListener, SuperFragmentListener {

    public static final int REQUEST_NONE = 0;
    /**
     * Atomic so that getAndSet in initAds lets exactly one caller pass, even when two callers
     * race.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    /**
     * When true at the time initAds runs, the banner is loaded right after the SDK initialize
     * call.
     */
    public final AtomicBoolean bannerPending = new AtomicBoolean(false);
    /**
     * Set before a rewarded request starts; while it is true, loadRewardedAd returns at once.
     */
    public boolean rewardedLoading;
    public FrameLayout bannerContainer;
    //admob
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public AdView bannerAd;
    /**
     * Once true, later back presses skip the ad branch and leave normally.
     */
    public boolean adShownOnBack = false;
    public ConsentManager consentManager;
    public DataStoreViewModel prefsViewModel;
    public ActivityResultLauncher<Intent> readingLauncher;
    public ContextHelper utils;

    // ── Ads init (runs only once) ─────────────────────────────────────────────

    public final void initAds() {
        // getAndSet returns the old value: the first call sees false and continues, and every
        // later call sees true and returns.
        if (adsInitStarted.getAndSet(true)) return;

        MobileAds.initialize(this, new ActivityAction(this, 0));

        if (bannerPending.get()) {
            loadBannerAd();
        }
    }

    //admob
    public final void loadRewardedAd() {
        // Keeps at most one rewarded request in flight from here, and skips the request entirely
        // when an ad is already held.
        if (rewardedLoading || rewardedAd != null) return;
        rewardedLoading = true;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        RewardedAd.load(this,
                "YOUR_ADMOB_REWARDED_AD_UNIT_ID",
                adRequest, new AdLoadCallback(this, 0));
    }

    /**
     * Builds a fresh AdView on every call and replaces anything already in bannerContainer, so
     * calling it twice leaves only the newest banner. The container comes from onCreate.
     */
    public final void loadBannerAd() {
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerAd);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take a width in dp: 1080 px at density 2.75 gives 392.7, and the int
        // cast truncates it to 392.
        float adWidth = (widthPixels / density);
        int adWidthInDp = (int) adWidth;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthInDp);

        bannerAd.setAdSize(adSize);

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest adRequest = requestBuilder.build();
        bannerAd.loadAd(adRequest);
    }

    public final void loadInterstitialAd() {
        // Requests a new interstitial only when none is held.
        if (interstitialAd == null) {

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest adRequests = requestBuilder.build();
            InterstitialAd.load(this, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID",
                    adRequests, new InterstitialLoadCallback(this, 0));
        }
    }

    // ── Custom back-press Ad ────────────────────────────────────

    @Override
    public final void onBackPressed() {
        //admob
        // Show one loaded full-screen ad before leaving, unless already shown.
        if ((!prefsViewModel.isOnboardingDone() || !prefsViewModel.isSubscribed()) && !adShownOnBack) {
            // A held interstitial takes priority; the rewarded ad is used only when there is no
            // interstitial.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
                interstitialAd.show(MainActivity.this);

                // Returning here keeps the activity open while the ad shows. The flag makes the
                // next back press fall through to super.
                adShownOnBack = true;
                return;

            } else if (rewardedAd != null) {
                if (rewardedAd != null) rewardedAd.show(MainActivity.this, new MainAdListener(MainActivity.this));
                adShownOnBack = true;
                return;
            }
        }
        // Reached when an ad was already shown, when no ad is held, or when the preference check
        // excludes ads.
        super.onBackPressed();
    }

    // ── Activity lifecycle ────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar colour is resolved against the current theme.
        window.setStatusBarColor(getResources().getColor(R.color.purple_100, this.getTheme()));
        setContentView(R.layout.activity_main);

        utils = new ContextHelper(MainActivity.this);
        // Scoped to this activity, so the same DataStoreViewModel survives configuration changes.
        prefsViewModel = new ViewModelProvider(this).get(DataStoreViewModel.class);
        bannerContainer = findViewById(R.id.banner_view_ads_main);

        // An exception in consent or ad setup is caught, so execution still reaches the launcher
        // registration below.
        try {
            // Consent gathering and ad loading run only before onboarding is marked done.
            if (!prefsViewModel.isOnboardingDone()) {
                // 1. The SDK is initialized only once consent allows ad requests (step 3).

                // 2. Request consent
                consentManager = new ConsentManager(this);
                consentManager.gatherConsent(new MainAdListener(MainActivity.this));

                // 3. If ads can already be requested, start loading right away.
                if (consentManager.canRequestAds()) {
                    MobileAds.initialize(this, new ActivityCallback(0));
                    initAds();
                }

                // Fires once the banner container has been laid out, when its width is known.
                bannerContainer.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new GlobalLayoutListener(this, 1));

                // Checked again so the interstitial is requested only when consent allows ad
                // requests.
                if (consentManager.canRequestAds()) {
                    loadInterstitialAd();
                }
            }
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        } catch (Exception e) {
            e.fillInStackTrace();
        }
        // ── Reading screen launcher ──────────────────────────────────────────────
        readingLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ReadingResultCallback(0));
    }

    @Override
    public final void onDestroy() {
        //admob
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Keeps the banner's resume and pause in step with the activity lifecycle.
        if (bannerAd != null) bannerAd.resume();
    }

    @Override
    public final void onPause() {
        if (bannerAd != null) bannerAd.pause();
        super.onPause();
    }

    // ── Download dialog and reading-activity navigation ───────────────────────

    /**
     * Asks the user to confirm downloading the given book, or shows a toast when offline.
     */
    public final void showDownloadDialog(Main_Titles item) {
        // Without a network connection the dialog is skipped and an error toast is shown instead.
        if (ContextHelper.isNetworkAvailable(this)) {
            String title_book = item.getM_Titles();
            String file_id = item.getReadAudio();
            String showMessag = getResources().getString(R.string.download_messag)
                    + "\n (" + getString(R.string.one_book) + " ";

            // The trimmed id is the value handed to the download listener.
            file_id = file_id.trim();

            // For a title "X" the message ends as "... (<one_book> X) \n ".
            showMessag += title_book + ") \n ";

            final Dialog dialog = new Dialog(this, R.style.AppDialogAni);
            dialog.setContentView(R.layout.super_reward_dialog);
            final AppCompatTextView premium = dialog.findViewById(R.id.text_premium_plan);
            final AppCompatTextView title = dialog.findViewById(R.id.text_premium_plan_title);
            title.setText(getString(R.string.title_download));
            final AppCompatButton yes_premium = dialog.findViewById(R.id.yes_subs_me);
            AppCompatButton no_premium = dialog.findViewById(R.id.no_don_t_subs);
            yes_premium.setText(getString(R.string.dilog_yes));
            premium.setTypeface(utils.typeface);


            premium.setText(" ");
            premium.append(getString(R.string.title_download));
            premium.append(" \n ");
            premium.append(showMessag);
            premium.append(" \n ");

            // The confirm button receives the trimmed file id, the book title and the dialog
            // itself.
            yes_premium.setOnClickListener(new DownloadClickListener(this, file_id, title_book, dialog));

            no_premium.setOnClickListener(new ButtonClickListener(dialog, 6));

            // Touching outside does not dismiss the dialog; the buttons do.
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            // The transparent window background lets the layout's own background show.
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Show the popup
            dialog.show();

        } else {
            String showMessag = getResources().getString(R.string.InterNeed);
            utils.showToast(R.style.error_Toast, showMessag);
        }
    }

    /**
     * Packs the title and its reading state into extras and starts ReadingActivity through
     * readingLauncher. Its result goes to ReadingResultCallback.
     */
    public final void openReadingActivity(Titles item,
                                          int readCount,
                                          int rowCount,
                                          String audioLink,
                                          boolean isRead,
                                          boolean isFirstRow) {
        Intent intent = new Intent(this, ReadingActivity.class);
        // The id is sent as a String by concatenating it with an empty string.
        intent.putExtra("Page.Id.To.Be.E.Open.It", item.getId() + "");
        intent.putExtra("Main.Title_subject", item.getMain_title());
        intent.putExtra("Sub.Title.s.jordan.doe.acme.", item.getSub_title().trim());
        intent.putExtra("Title.sub.super.number.count.", rowCount);
        intent.putExtra("TitFA.n.IS_THE.TITLE=E=IS.acme.", isRead);
        intent.putExtra("current.is,read.or.not.jordan.doe.acme", readCount);
        intent.putExtra("is.it.doe.acme.Sub.App.Compat.Activity.implements", isFirstRow);
        intent.putExtra("thh.us7845456arc55items555.MP3", audioLink);
        // Every key is a literal string, so any reader must look up exactly the same strings.
        intent.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyMain");

        readingLauncher.launch(intent);
    }

}
