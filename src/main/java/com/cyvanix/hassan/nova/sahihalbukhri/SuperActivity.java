package com.cyvanix.hassan.nova.sahihalbukhri;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import ads.ConsentFormListener;
import ads.TemplateStyle;

import support.listeners.OfferingsCallback;

import bookmarks.BookmarksListener;

import app.callbacks.ActivityAction;
import callbacks.AdsInitListener;
import app.callbacks.FullScreenAdCallback;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.SuperActivityCallbacks;
import app.callbacks.SuperDialogClickListener;
import app.callbacks.SuperDrawerClickListener;
import app.callbacks.SuperExitDialogListener;
import app.callbacks.SuperNotificationCountObserver;

import clicks.ViewClickListener;

import com.bumptech.glide.p_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKNotification.AlertReceiver;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.TemplateView;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialogOptions;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

import consent.ConsentManager;

import d9.f_2;

import databinding.WalkthroughBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dua.DuaAdapter;

import app.favorites.FavoriteViewModel;

import fragments.SuperFragmentListener;

import h.i_2;
import h.m_2;
import h.n_2;
import h.q_2;

import helpers.ContextHelper;

import home.HomeListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import models.FavoriteItem;
import models.SubjectItem;

import n8.g_2;

import navigation.NavigationItemListener;

import nb.o0_2;
import nb.t1_2;

import app.preferences.DataStoreViewModel;

import app.profile.ProfileFragment;
import app.profile.ProfileListener;

import reading.ReadingResultCallback;

import results.ItemSelectCallback;

import settings.ui.SettingsListener;

import stories.StoriesListener;

import t2.j_2;

import z3.n0_2;
import z3.p0_2;
import z3.z_2;

public class SuperActivity extends q_2 implements SettingsListener, HomeListener, NavigationItemListener, StoriesListener, SuperFragmentListener, BookmarksListener, ProfileListener, PaywallResultHandler, yh.c_2 {
    public static final int DEFAULT_STATE = 0;
    public volatile boolean darkTheme;
    public MenuItem supportMenuItem;

    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;
    public
    DuaAdapter duaAdapter;
    public t1_2 prefsManager;
    public DataStoreViewModel dataStoreViewModel;
    public FavoriteViewModel favoriteViewModel;
    public p0_2 fragmentManager;
    public
    ProfileFragment profileFragment;
    public
    SuperSettingsFragment settingsFragment;
    public
    MainBookMarksFragment bookmarksFragment;
    public
    SuperSupportFragment supportFragment;

    public ContextHelper contextHelper;
    public e.c_2 readingLauncher;
    public ConsentManager consentManager;
    public g9.c_2 rewardedAd;
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public final AtomicBoolean bannerPending = new AtomicBoolean(false);
    public boolean loadingAd;
    public int state;
    public WalkthroughBinding binding;
    public f_2 nativeAd = null;
    /**
     * Activity result launchers must be registered before the activity is started, and a field
     * initializer runs before onCreate.
     */
    public final e.c_2 permissionLauncher = registerForActivityResult(new f.d_2(0), new ItemSelectCallback(this, 3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.purple_100,getTheme()));

        // Inflate activity_super and bind its views
        View rootView = getLayoutInflater().inflate(R.layout.activity_super, null, false);
        WalkthroughBinding inflatedBinding = null;
        // missingId always holds the ID of the view being looked up next, so the exception names
        // the first one not found. For example, if the toolbar is found but the drawer is not, the
        // message names super_drawer_layout.
        int missingId = R.id.premium_toolbar;
        Toolbar toolbar = (Toolbar) o0_2.m(rootView, R.id.premium_toolbar);
        if (toolbar != null) {
            missingId = R.id.super_drawer_layout;
            DrawerLayout drawerLayout = (DrawerLayout) o0_2.m(rootView, R.id.super_drawer_layout);
            if (drawerLayout != null) {
                missingId = R.id.super_nav_view;
                NavigationView navigationView = (NavigationView) o0_2.m(rootView, R.id.super_nav_view);
                if (navigationView != null) {
                    missingId = R.id.super_premium_frag_container;
                    FrameLayout fragmentContainer = (FrameLayout) o0_2.m(rootView, R.id.super_premium_frag_container);
                    if (fragmentContainer != null) {
                        inflatedBinding = new WalkthroughBinding((CoordinatorLayout) rootView, toolbar, drawerLayout, navigationView, fragmentContainer);
                    }
                }
            }
        }
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;
        setContentView((CoordinatorLayout) rootView);

        //ContextHelper
        {
            contextHelper = new ContextHelper(this);
            prefsManager = new t1_2(SuperActivity.this, 6);
            duaAdapter = new DuaAdapter(this);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }

        //ViewModels
        {
            favoriteViewModel = (FavoriteViewModel) com.bumptech.glide.c_2.N(this).q(FavoriteViewModel.class);
            dataStoreViewModel = (DataStoreViewModel) com.bumptech.glide.c_2.N(this).q(DataStoreViewModel.class);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        //Bookmark | MenuItem |  Toolbar |ToolBar NumberCard | Notification NumberText
        View view =getLayoutInflater().inflate(R.layout.super_bookmarks_layout, null);
        TextView notificationText = view.findViewById(R.id.notification_numbers);
        AppCompatImageView appCompatImageView = view.findViewById(R.id.ic_bookmark_iv);
        RelativeLayout numberCardView = view.findViewById(R.id.bookmark_num_holder_card);
        ((Toolbar) binding.toolbar).addView(view);

        //Drawer toggle
        {
            k((Toolbar) binding.toolbar);

            if (i() != null) {
                i().K(null);
            }

            DrawerLayout drawer = (DrawerLayout) binding.drawerLayout;
            h.g_2 drawerToggle = new h.g_2(this, drawer, (Toolbar) binding.toolbar);
            if (drawer.L == null) {
                drawer.L = new ArrayList<>();
            }
            drawer.L.add(drawerToggle);
            DrawerLayout toggleDrawer = drawerToggle.b;
            drawerToggle.a(toggleDrawer.n() ? 1.0F : 0.0F);
            toggleDrawer.n();

            //ToolBar
            {
                // The flag is set after the first warning, so it is logged at most once for this
                // toggle.
                if (!drawerToggle.f && !drawerToggle.a.d()) {
                    Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon" + " is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                    drawerToggle.f = true;
                }
                drawerToggle.a.c(drawerToggle.c, 0);
            }

            favoriteViewModel.bookmarks.d(this, new SuperNotificationCountObserver(this, numberCardView, notificationText));
            appCompatImageView.setOnClickListener(new ViewClickListener(2,this, appCompatImageView));
        }

        //purchase
        {
            // Purchases must already be configured, or getSharedInstance throws.
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this,4));
        }

        //PAYWALL_WORK
        {
            PaywallActivityLauncher launcherff = new PaywallActivityLauncher(this, this);
            new PaywallDialogOptions.Builder()
                    .setShouldDisplayDismissButton(true);
        }

        //StoreViewModel
        {
            darkTheme = dataStoreViewModel.isDarkMode();
        }

        //NavigationView
        {
            ((NavigationView) binding.navigationView).setNavigationItemSelectedListener(this);
            View headerView = ((NavigationView) binding.navigationView).A.b.getChildAt(0);
            AppCompatTextView userNavProfileName = headerView.findViewById(R.id.side_reader_name);
            AppCompatTextView userNavProfileEmail = headerView.findViewById(R.id.side_reader_email);
            CircleImageView userNavProfileImageV = headerView.findViewById(R.id.side_image_profile_iv);
            ImageView imageView = headerView.findViewById(R.id.side_reader_register_iv);
            Button button = headerView.findViewById(R.id.side_reader_unlock_subs);

            // uri stays null when no URL is stored or the stored one fails to parse, and that null
            // is what is handed to Glide.
            URI uri = null;
            try {
                if (dataStoreViewModel.getProfileImageUrl() != null){
                    uri = new URI(dataStoreViewModel.getProfileImageUrl()).toURL().toURI();
                }
            } catch (URISyntaxException | MalformedURLException e) {
                e.fillInStackTrace();
            }
            p_2 requestManager = com.bumptech.glide.b_2.d((CoordinatorLayout) binding.root);
            com.bumptech.glide.n_2 requestBuilder = new com.bumptech.glide.n_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
            com.bumptech.glide.n_2 glide = requestBuilder.x(uri);
            c7.c_2 transitionOptions = new c7.c_2();
            transitionOptions.a = new j7.a_2(300,false);
            ((com.bumptech.glide.n_2) ((com.bumptech.glide.n_2) glide.y(transitionOptions).e()).i()).v(userNavProfileImageV);

            userNavProfileEmail.setText(dataStoreViewModel.getUserEmail());
            userNavProfileName.setText(dataStoreViewModel.getUserName());
            // When this stored account flag is set, the register icon is tinted green and the
            // avatar gets a 10 px blue border.
            if (dataStoreViewModel.dataStore.getBoolean("sahihalbukhri@com.nova.dance.datastore.super_account.i_have.Fjhjh")){
                imageView.setImageTintList(ColorStateList.valueOf(Color.GREEN));
                userNavProfileImageV.setBorderColor(getResources().getColor(R.color.gnt_blue,null));
                userNavProfileImageV.setBorderWidth(10);
            }
            userNavProfileImageV.setOnClickListener(new SuperDrawerClickListener(this,3));
            userNavProfileEmail.setOnClickListener(new SuperDrawerClickListener(this,4));
            userNavProfileEmail.setOnClickListener(new SuperDrawerClickListener(this,5));

            // The unlock button is hidden for premium or subscribed users and is only wired up for
            // everyone else.
            if (dataStoreViewModel.isPremium() || dataStoreViewModel.isSubscribed()){
                button.setVisibility(View.GONE);
            }else {
                button.setOnClickListener(new SuperDrawerClickListener(this,6));
            }

        }

       //INITILIZATIONS
        if (!dataStoreViewModel.isPremium() && !dataStoreViewModel.isSubscribed()) {
            try {
                MobileAds.a(this, new AdsInitListener(2));
                consentManager = new ConsentManager(this);
                consentManager.gatherConsent(new SuperActivityCallbacks(this));
                if (consentManager.canRequestAds()) {
                    initAds();
                }
            } catch (Exception e) {
                Log.d("SuperActivityLogs", "initializeAndStartBannerAds: " + e.getMessage());
            }
        }

        //READINGLAUNCHER
        readingLauncher = registerForActivityResult(new f.e_2(), new ReadingResultCallback(1));

        fragmentManager = a.g();
        z_2 currentFragment = fragmentManager.B(R.id.super_premium_frag_container);
        SuperHomeFragment superHomeFragment = new SuperHomeFragment();

        // These instances are created once per activity and reused by the open methods.
        profileFragment     = new ProfileFragment();
        settingsFragment    = new SuperSettingsFragment();
        bookmarksFragment   = new MainBookMarksFragment();
        supportFragment     = new SuperSupportFragment();


        // Home is added only when the container does not already hold it, as it can after a
        // restore, so a second copy is not stacked.
        if (!(currentFragment instanceof SuperHomeFragment)) {
            // This name must match the one onBackPressed uses to return home.
            replaceFragment(fragmentManager, superHomeFragment, "SUPER.premium-" + "HOME" + '_' + "HOME.HOME");
        }else{
            Log.d("SuperActivityLogs", "initFragments: Super Home Fragment ");
        }

        // Apply the stored day/night mode unless the system mode is followed
        try {
            // When the stored system-mode flag is set, the app leaves day and night to the system
            // and the menu icon is not changed.
            if (!dataStoreViewModel.dataStore.getBoolean("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY")){
                // In the light theme the switch shows the moon icon, and in the dark theme it
                // shows the day icon.
                if (!darkTheme){
                    h.v_2.k(1);
                    ((NavigationView) binding.navigationView).getMenu().findItem(R.id.nav_change_appMode_menu).setIcon(R.drawable.ic_moon);
                }else{
                    h.v_2.k(2);
                    ((NavigationView) binding.navigationView).getMenu().findItem(R.id.nav_change_appMode_menu).setIcon(R.drawable.i_day_mode);
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The native ad is destroyed with the activity, and the binding is dropped so no views are
        // held afterwards.
        if (nativeAd != null){
            nativeAd.destroy();
        }
        binding = null;
        dataStoreViewModel.dataStore.putBoolean("StoreConstants.ACCESS_FOUR_KEY",false);
        super.onDestroy();
    }
    @Override
    public final void onActivityResult(PaywallResult result) {
        // Only a purchase changes state. A cancel or an error just shows a toast, and any other
        // result is ignored.
        if (result instanceof PaywallResult.Purchased) {
            dataStoreViewModel.markPurchased();
             dataStoreViewModel.refreshPremium();
            // The options menu may not have been created yet, so the item is shown only if it
            // exists.
            if (supportMenuItem != null){
                supportMenuItem.setVisible(true);
            }

        } else if (result instanceof PaywallResult.Cancelled) {
            Toast.makeText(this, "Purchase is Cancelled", Toast.LENGTH_SHORT).show();
        } else if (result instanceof PaywallResult.Error) {
            Toast.makeText(this, "Purchase Error", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every switch goes through the single container. An exception is logged rather than thrown,
     * so a failed switch leaves the screen as it was.
     */
    public static void replaceFragment(p0_2 fragmentManager, z_2 fragmentToReplace, String fragmentName) {
        try {
            z3.a_2 transaction = new z3.a_2(fragmentManager);
            transaction.f(R.id.super_premium_frag_container, fragmentToReplace,null,2);
            transaction.c(fragmentName);
            transaction.e(false);
        } catch (Exception e) {
            Log.e("PremiumActivity", "Error replacing fragment:", e);
        }
    }



    @Override
    public final void onBackPressed() {
        if (fragmentManager == null) { finish();}
        z_2 currentFragment = fragmentManager.B(R.id.super_premium_frag_container);
        if (currentFragment != null) {
            // An open drawer is closed, and the same back press still goes on to navigate.
            if (((DrawerLayout) binding.drawerLayout).n()){
                ((DrawerLayout) binding.drawerLayout).c();
            }
            // The secondary screens go back to home using the name home was added under.
            if (currentFragment instanceof SuperSettingsFragment || currentFragment instanceof SuperSupportFragment || currentFragment instanceof ProfileFragment || currentFragment instanceof MainBookMarksFragment) {
                fragmentManager.O(0, "SUPER.premium-" + "HOME" + '_' + "HOME.HOME");
            } else if (currentFragment instanceof MainStoryFragment){
                fragmentManager.v(new n0_2(fragmentManager, null, -1, 0), false);
            }else if(currentFragment instanceof SuperHomeFragment){

                // The exit confirmation appears only when a native ad is loaded; without one, back
                // on home finishes at once.
                if(nativeAd != null) {
                    m_2 builder = new m_2(this);
                    View v = getLayoutInflater().inflate(R.layout.exit_layout, null);
                    AppCompatButton no = (AppCompatButton) v.findViewById(R.id.id_exit_pos_btm);
                    AppCompatButton yes = (AppCompatButton) v.findViewById(R.id.id_exit_neg_btm);
                    AppCompatTextView title = (AppCompatTextView) v.findViewById(R.id.id_exit_title);
                    TextView disc = (TextView) v.findViewById(R.id.id_exit_message);
                    TemplateView template = v.findViewById(R.id.my_template);

                    // The ad template stays hidden unless an ad is present.
                    template.setVisibility(View.GONE);

                    if (nativeAd != null) {
                        TemplateStyle styles = new TemplateStyle();
                        template.setStyles(styles);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd);
                    }
                    title.setText(getResources().getString(R.string.Exit));
                    disc.setText(getResources().getString(R.string.do_you_exit));
                    ((i_2) builder.b).p = v;
                    n_2 dialog = builder.c();
                    // Touching outside the dialog does not close it, so the user has to press one
                    // of its buttons.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    no.setOnClickListener(new SuperExitDialogListener(this,dialog,0));
                    yes.setOnClickListener(new SuperExitDialogListener(this,dialog,1));
                }else {
                    finish();
                }
            }
        } else {
            // With no fragment in the container, back falls through to the default behavior.
            super.onBackPressed();
        }
    }
    @Override
    public final boolean onOptionsItemSelected( MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        if (R.id.premium_us_support_menu == menuItemId) {
            openSupport();
            return true;
        }else if (R.id.premium_settings_menu == menuItemId) {
            openSettings();
            return true;
        }else if (R.id.premium_share_menu == menuItemId) {
            // Sharing needs the helper's context. The resolveActivity check avoids starting a
            // chooser when no app takes plain text.
            if ((Context) contextHelper.context != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, ((Context) contextHelper.context).getString(R.string.share_app_text));
                    if (intent.resolveActivity(((Context) contextHelper.context).getPackageManager()) != null) {
                        ((Context) contextHelper.context).startActivity(Intent.createChooser(intent, "مشاركة التطبيق"));
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
            // The item is consumed even when nothing could be shared.
            return true;
        }else if (R.id.premium_support_menu == menuItemId) {
            openSupport();
            return true;
        }else if (R.id.premium_gpdr_privacy_options_menu == menuItemId) {
            showConsentForm();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void openProfile() {
        // The daily quote is rescheduled every time a screen is opened, even when that screen is
        // already showing.
        scheduleDailyQuote();
        // Opening the screen already shown gives a toast instead of another transaction on the
        // back stack.
        if (!(fragmentManager.B(R.id.super_premium_frag_container) instanceof ProfileFragment)) {
            replaceFragment(fragmentManager, profileFragment, "PROFILE" + '.' + "SUPER.premium-");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openSettings() {
        scheduleDailyQuote();
        if (!(fragmentManager.B(R.id.super_premium_frag_container) instanceof SuperSettingsFragment)) {
            replaceFragment(fragmentManager, settingsFragment, "SUPER.premium-" + "USER_SETTINGS");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null favorite launches nothing.
     */
    public final void openFavorite(FavoriteItem favoriteItem) {
        Intent intent = new Intent(this, ReadingActivity.class);
        if (favoriteItem != null) {
            intent.putExtra("Page.Id.To.Be.E.Open.It", favoriteItem.pageId);
            intent.putExtra("Main.Title_subject", favoriteItem.mainTitle);
            // The subject name tells the reading screen where the page was opened from:
            // "MyFavorite" here and "MyMain" in openReading.
            intent.putExtra("samir.haddad.nova.sa_hih.Subject.name", "MyFavorite");
            intent.putExtra("TitFA.n.IS_THE.TITLE=E=IS.nova.", favoriteItem.isTitle);
            readingLauncher.a(intent);
        }
    }

    public final void openSupport() {
        scheduleDailyQuote();
        if (!(fragmentManager.B(R.id.super_premium_frag_container) instanceof SuperSupportFragment)) {
            replaceFragment(fragmentManager, supportFragment, "SUPER" + '.' + "SUPPORT.premium");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    public final void  openReading(SubjectItem item, int currentIsReadOrNot, int numberOfTitles, boolean titleIsTitle) {
        Intent intent = new Intent(this, ReadingActivity.class);
        intent.putExtra("Page.Id.To.Be.E.Open.It", "" + item.id);
        intent.putExtra("Main.Title_subject", item.mainTitle);
        intent.putExtra("Sub.Title.s.samir.haddad.nova.", item.subTitle);
        intent.putExtra("Title.sub.super.number.count.", numberOfTitles);
        intent.putExtra("TitFA.n.IS_THE.TITLE=E=IS.nova.", titleIsTitle);
        intent.putExtra("current.is,read.or.not.samir.haddad.nova", currentIsReadOrNot);
        String nullSouraTashakkulDetails = null;
        // The extra is put explicitly as null, so the key is present with no value.
        intent.putExtra("thh.us7845456arc55items555.MP3", nullSouraTashakkulDetails);
        intent.putExtra("samir.haddad.nova.sa_hih.Subject.name", "MyMain");
        readingLauncher.a(intent);
    }

    //Mobile_Ads
    public final void initAds() {
        // getAndSet returns the previous value, so only the first call goes on. Later calls,
        // including those that come in after consent is gathered, return at once, even from other
        // threads.
        if (adsInitialized.getAndSet(true)) return;
        MobileAds.a(this, new ActivityAction(this,2));
        if (bannerPending.get()) loadRewardedAd();
        loadRewardedAd();
    }



    public final void loadRewardedAd() {
        // A new load starts only when no rewarded ad is held, and loadingAd is set before the
        // request goes out.
        if (rewardedAd == null) {
            loadingAd = true;
            g_2 adRequest = new g_2();
            g9.c_2.load(this, "ca-app-pub-0000000000000000/0000000000",
                    new n8.h_2(adRequest), new InterstitialLoadCallback(this,2));
        }
    }

    public final void showRewardedAd() {
        g9.c_2 ad = rewardedAd;
        if (ad == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
        rewardedAd.show(this, new SuperActivityCallbacks(this));
    }

    //Privacy options form
    public final void showConsentForm() {
        try {
            // consentManager is only created for users who are neither premium nor subscribed, so
            // for everyone else this does nothing. Failures are swallowed.
            if (consentManager != null) {
                ConsentFormListener listener = new ConsentFormListener(this, 1);
                zza.zza(this).zzc().zze(this, listener);
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
        }
    }

    public final void scheduleDailyQuote() {
        try {
            // Nothing is scheduled unless the stored alarm flag is on. Any failure is swallowed so
            // that opening a screen never fails because of the alarm.
            if (dataStoreViewModel.dataStore.readBoolean("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm")) {
                scheduleAlarm(duaAdapter.getQuote());
                // From Android 13, notifications need the runtime POST_NOTIFICATIONS permission.
                // It is requested only when no rationale is due; when a rationale is due, nothing
                // is requested here.
                if (android.os.Build.VERSION.SDK_INT >= 33)
                {
                    if (j_2.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)// Permission is not granted
                    {
                        if (!shouldShowRequestPermissionRationale( Manifest.permission.POST_NOTIFICATIONS))
                        {
                            permissionLauncher.a(Manifest.permission.POST_NOTIFICATIONS);
                        }
                    } else {
                        scheduleAlarm(duaAdapter.getQuote());
                    }
                } else {
                    scheduleAlarm(duaAdapter.getQuote());
                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
        }

    }


    public final void showRewardDialog(){
        // The window background is made transparent so only the layout's own shape shows, and
        // touching outside does not close the dialog.
        Dialog dialog_Reward = new Dialog(this,R.style.AppDialogAni);
        dialog_Reward.setContentView(R.layout.super_reward_dialog);

        AppCompatTextView textTitlePremiumPlan = (AppCompatTextView) dialog_Reward.findViewById(R.id.text_premium_plan);
        AppCompatButton yes_subscribe_nova = (AppCompatButton) dialog_Reward.findViewById(R.id.yes_subs_me);
        AppCompatButton no_don_subscribe   = (AppCompatButton) dialog_Reward.findViewById(R.id.no_don_t_subs);

        textTitlePremiumPlan.setTypeface((Typeface) contextHelper.typeface);
        yes_subscribe_nova.setOnClickListener(new SuperDialogClickListener(this,dialog_Reward,0));
        no_don_subscribe.setOnClickListener(new SuperDialogClickListener(this,dialog_Reward,1));
        dialog_Reward.setCanceledOnTouchOutside(false);
        dialog_Reward.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_Reward.show();
    }


    @SuppressLint("ScheduleExactAlarm")
    public final void scheduleAlarm(String contentQuote) {
        /*************** set time for Alarm ***********/
        Intent notificationIntent = new Intent(this, AlertReceiver.class);
        // The trigger time is today at 23:30:00 local time, and milliseconds keep their current
        // value. For example, a call at 10:15:42.123 gives today 23:30:00.123.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        notificationIntent.putExtra("com.nova.dance.daily.quote.content.title", "رسالة اليوم");
        notificationIntent.putExtra("com.nova.dance.daily.quote.content.subtitle", "إقـتباسات إيمانية");
        notificationIntent.putExtra("com.nova.dance.daily.quote.content.text",contentQuote);
        long startAlarm = calendar.getTimeInMillis();
        if (alarmManager == null){
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        // The fixed request code 552416 and FLAG_UPDATE_CURRENT make every call produce an equal
        // PendingIntent that carries the newest quote. AlarmManager replaces an alarm set with an
        // equal PendingIntent, so at most one daily-quote alarm is pending. From Android 12 on, a
        // mutability flag is required, hence FLAG_IMMUTABLE.
        pendingIntent = PendingIntent.getBroadcast(this, 552416, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12, exact alarms need the exact-alarm permission. When it is allowed,
            // the alarm is set and the method returns at once.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startAlarm, pendingIntent);
                return;
            }
            // Exact alarms are not allowed yet, so ask for the permission
            Log.d("SuperActivityLogs", "startAlarmNow:  case  doesn't have  permission");
            /******************Check permission***********************/
            String perm = Manifest.permission.SCHEDULE_EXACT_ALARM;
            if (j_2.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            String[] requestedPermissions = {Manifest.permission.SCHEDULE_EXACT_ALARM};
            c3.h_2 permissionHelper = c3.h_2.g(this);
            String positiveText = permissionHelper.e().getString(android.R.string.ok);
            String negativeText = permissionHelper.e().getString(android.R.string.cancel);
            String[] permissions = requestedPermissions.clone();
            Context helperContext = permissionHelper.e();
            String[] permissionsToCheck = permissions.clone();
            // The helper must supply a context; a null one stops here with
            // IllegalArgumentException before any check.
            if (helperContext == null) {
                throw new IllegalArgumentException("Can't check permissions for null context");
            }
            boolean hasAllPermissions = true;
            for (String permission : permissionsToCheck) {
                if (j_2.checkSelfPermission(helperContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    hasAllPermissions = false;
                    break;
                }
            }
            if (!hasAllPermissions) {
                // Show a rationale first when one is needed, else request directly
                String[] permissionsToRequest = permissions.clone();
                boolean showRationale = false;
                for (String permission : permissionsToRequest) {
                    if (permissionHelper.i(permission)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    // The request code 1542 ties this request to the methods annotated with that
                    // value further down.
                    permissionHelper.j("This app needs to schedule exact alarms.", positiveText, negativeText, -1, 1542, permissionsToRequest);
                } else {
                    permissionHelper.d(1542, permissionsToRequest);
                }
            } else {
                // Already granted: report the result and run the methods annotated for this request code
                Object receiver = permissionHelper.a;
                String[] grantedPermissions = permissions.clone();
                // Every result is filled in as granted, so in this branch granted holds each
                // requested permission and denied stays empty.
                int[] grantResults = new int[grantedPermissions.length];
                for (int index = 0; index < grantedPermissions.length; index++) {
                    grantResults[index] = PackageManager.PERMISSION_GRANTED;
                }
                ArrayList<String> granted = new ArrayList<>();
                ArrayList<String> denied = new ArrayList<>();
                for (int index = 0; index < grantedPermissions.length; index++) {
                    String permission = grantedPermissions[index];
                    if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    } else {
                        denied.add(permission);
                    }
                }
                // The receiver is the helper's object; with one requested permission, granted has
                // exactly one entry here.
                if (!granted.isEmpty() && receiver instanceof yh.c_2) {
                    SuperActivity activity = (SuperActivity) receiver;
                    activity.scheduleAlarm(activity.duaAdapter.getQuote());
                    Log.d("SuperActivityLogs", "onPermissionsGranted: alarm");
                }
                if (!denied.isEmpty() && receiver instanceof yh.c_2) {
                    Log.d("SuperActivityLogs", "onPermissionsDenied: useAlternativeApproach");
                }
                if (!granted.isEmpty() && denied.isEmpty()) {
                    Class<?> targetClass = receiver.getClass();
                    // A generated subclass, whose name ends in "_" and which implements HasViews,
                    // has its search start at its superclass. When that library is not on the
                    // classpath, the ClassNotFoundException is ignored and the search starts at
                    // the receiver's own class.
                    if (receiver.getClass().getSimpleName().endsWith("_")) {
                        try {
                            if (Class.forName("org.androidannotations.api.view.HasViews").isInstance(receiver)) {
                                targetClass = targetClass.getSuperclass();
                            }
                        } catch (ClassNotFoundException ignored) {
                        }
                    }
                    // This walks the class and all its superclasses, so every method annotated
                    // with 1542 at any level is invoked, not only the first one found.
                    for (; targetClass != null; targetClass = targetClass.getSuperclass()) {
                        for (Method method : targetClass.getDeclaredMethods()) {
                            yh.a_2 annotation = method.getAnnotation(yh.a_2.class);
                            if (annotation != null && annotation.value() == 1542) {
                                // Annotated methods must take no parameters. Otherwise a
                                // RuntimeException leaves scheduleAlarm; callers that come in
                                // through scheduleDailyQuote have it caught there.
                                if (method.getParameterTypes().length > 0) {
                                    throw new RuntimeException("Cannot execute method " + method.getName()
                                            + " because it is non-void method and/or has input parameters.");
                                }
                                try {
                                    // Access is opened so private annotated methods can be called.
                                    // Reflection failures are logged, not rethrown.
                                    if (!method.isAccessible()) {
                                        method.setAccessible(true);
                                    }
                                    method.invoke(receiver);
                                } catch (IllegalAccessException e) {
                                    Log.e("EasyPermissions", "runDefaultMethod:IllegalAccessException", e);
                                } catch (InvocationTargetException e) {
                                    Log.e("EasyPermissions", "runDefaultMethod:InvocationTargetException", e);
                                }
                            }
                        }
                    }
                }
            }
            /******************************************************/
            Log.d("SuperActivityLogs", "startAlarmNow: EasyPermissions");
        } else {
            // Below Android 12 no exact-alarm permission is needed, so the alarm is set directly.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startAlarm, pendingIntent);
            Log.d("SuperActivityLogs", "startAlarmNow: sdk => m");
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.premium_menu, menu);
        // The item is kept so that a purchase can show it later through onActivityResult. It is
        // shown here right away for premium or subscribed users.
        supportMenuItem = menu.findItem(R.id.premium_support_menu);
        if (dataStoreViewModel.isPremium() || dataStoreViewModel.isSubscribed()) {
            supportMenuItem.setVisible(true);
        }
        return true;
    }
}
