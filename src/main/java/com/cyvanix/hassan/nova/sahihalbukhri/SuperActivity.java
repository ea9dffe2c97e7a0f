/*
 * Runs the app's main screen: a toolbar with a bookmark badge, a navigation drawer with a profile
 * header, and a container that holds one screen fragment at a time. onCreate binds the views, sets
 * up the drawer and header from DataStoreViewModel, and starts consent and ads only for users who
 * are neither onboarded nor subscribed. It then shows the home fragment and applies the stored
 * day/night mode. The open methods swap fragments through replaceFragment under named back-stack
 * entries, and onBackPressed pops back to the home entry by that name. Each open method also runs
 * scheduleDailyQuote, which sets a daily broadcast alarm and asks for notification or exact-alarm
 * permission when needed. Most methods use fields set in onCreate, so they must not be called
 * before it.
 */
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
import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import support.listeners.OfferingsCallback;

import bookmarks.BookmarksListener;

import app.callbacks.ActivityAction;
import app.callbacks.ActivityCallback;
import app.callbacks.FullScreenAdCallback;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.SuperActivityCallbacks;
import app.callbacks.SuperDialogClickListener;
import app.callbacks.SuperDrawerClickListener;
import app.callbacks.SuperExitDialogListener;
import app.callbacks.SuperNotificationCountObserver;

import clicks.ViewClickListener;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKNotification.AlertReceiver;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.settings.SuperSettingsFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;
import com.google.android.ads.nativetemplates.TemplateView;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.PaywallDialogOptions;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

import ads.ConsentManager;

import com.google.android.gms.ads.nativead.NativeAd;

import databinding.ActivitySuperBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.dua.DuaAdapter;

import app.favorites.FavoriteViewModel;

import fragments.SuperFragmentListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import helpers.ContextHelper;

import home.HomeListener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.viewbinding.ViewBindings;
import helpers.PrivacyPolicyDialog;

import app.preferences.DataStoreViewModel;

import app.profile.ProfileFragment;
import app.profile.ProfileListener;

import reading.ReadingResultCallback;

import callbacks.ItemSelectCallback;

import settings.ui.SettingsListener;

import stories.StoriesListener;

import androidx.core.content.ContextCompat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import pub.devrel.easypermissions.EasyPermissions;

public class SuperActivity extends AppCompatActivity implements SettingsListener, HomeListener, NavigationView.OnNavigationItemSelectedListener, StoriesListener, SuperFragmentListener, BookmarksListener, ProfileListener, PaywallResultHandler, EasyPermissions.PermissionCallbacks {
    public static final int DEFAULT_STATE = 0;
    /**
     * Read from DataStoreViewModel in onCreate and flipped by the drawer's day/night item; it
     * decides which night mode AppCompatDelegate applies.
     */
    public volatile boolean darkTheme;
    /**
     * Set in onCreateOptionsMenu and null until the menu exists, which is why onActivityResult
     * checks it before making it visible.
     */
    public MenuItem supportMenuItem;

    /**
     * Fetched in onCreate; scheduleAlarm fetches it again if it is still null. pendingIntent holds
     * the last broadcast intent that scheduleAlarm built.
     */
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;
    public
    DuaAdapter duaAdapter;
    public PrivacyPolicyDialog privacyPolicyDialog;
    public DataStoreViewModel dataStoreViewModel;
    public FavoriteViewModel favoriteViewModel;
    /**
     * Assigned in onCreate; onBackPressed and every open method call findFragmentById on it.
     */
    public FragmentManager fragmentManager;
    public
    ProfileFragment profileFragment;
    public
    SuperSettingsFragment settingsFragment;
    public
    MainBookMarksFragment bookmarksFragment;
    public
    SuperSupportFragment supportFragment;

    public ContextHelper contextHelper;
    /**
     * Registered in onCreate; openFavorite and openReading both launch ReadingActivity through it,
     * with ReadingResultCallback receiving the result.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> readingLauncher;
    public ConsentManager consentManager;
    public InterstitialAd interstitialAd;
    /**
     * Makes initAds run its body at most once per activity instance: getAndSet returns the
     * previous value, so only the first caller sees false.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    public final AtomicBoolean bannerPending = new AtomicBoolean(false);
    /**
     * Set to true by loadInterstitialAd just before a request goes out.
     */
    public boolean loadingAd;
    public int state;
    public int listCount;
    public ActivitySuperBinding binding;
    /**
     * Stays null unless assigned elsewhere; when null, back on the home screen finishes at once
     * instead of showing the exit dialog, and onDestroy destroys it if set.
     */
    public NativeAd nativeAd = null;
    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it is started, as registerForActivityResult requires. scheduleDailyQuote
     * launches it for POST_NOTIFICATIONS, and ItemSelectCallback gets the grant result.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), new ItemSelectCallback(this, 3));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setStatusBarColor has an effect only while the window draws the system bar backgrounds,
        // so the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.purple_100,getTheme()));

        // Inflate activity_super and bind its views
        View rootView = getLayoutInflater().inflate(R.layout.activity_super, null, false);
        ActivitySuperBinding inflatedBinding = null;
        // missingId always holds the ID being looked up at that moment, so a failed lookup leaves
        // it naming that view. For example, if the toolbar is found but the drawer layout is not,
        // it ends as super_drawer_layout and the exception names that ID.
        int missingId = R.id.premium_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.premium_toolbar);
        if (toolbar != null) {
            missingId = R.id.super_drawer_layout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R.id.super_drawer_layout);
            if (drawerLayout != null) {
                missingId = R.id.super_nav_view;
                NavigationView navigationView = ViewBindings.findChildViewById(rootView, R.id.super_nav_view);
                if (navigationView != null) {
                    missingId = R.id.super_premium_frag_container;
                    FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.super_premium_frag_container);
                    if (fragmentContainer != null) {
                        // The layout's root must be a CoordinatorLayout; any other root type fails
                        // on this cast.
                        inflatedBinding = new ActivitySuperBinding((CoordinatorLayout) rootView, toolbar, drawerLayout, navigationView, fragmentContainer);
                    }
                }
            }
        }
        // Every one of the four views must exist: the first missing one aborts onCreate with its
        // resource name in the message.
        if (inflatedBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        binding = inflatedBinding;
        setContentView((CoordinatorLayout) rootView);

        //ContextHelper
        {
            contextHelper = new ContextHelper(this);
            privacyPolicyDialog = new PrivacyPolicyDialog(SuperActivity.this, 6);
            duaAdapter = new DuaAdapter(this);
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }

        //ViewModels
        {
            favoriteViewModel = new androidx.lifecycle.ViewModelProvider(this).get(FavoriteViewModel.class);
            dataStoreViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DataStoreViewModel.class);
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }

        //Bookmark | MenuItem |  Toolbar |ToolBar NumberCard | Notification NumberText
        View view =getLayoutInflater().inflate(R.layout.super_bookmarks_layout, null);
        // The bookmark icon layout is inflated by itself and appended to the toolbar; its badge
        // card and count text are handed to the favorites observer below.
        TextView notificationText = view.findViewById(R.id.notification_numbers);
        AppCompatImageView appCompatImageView = view.findViewById(R.id.ic_bookmark_iv);
        RelativeLayout numberCardView = view.findViewById(R.id.bookmark_num_holder_card);
        binding.toolbar.addView(view);

        //Drawer toggle
        {
            // The title is cleared after the toolbar becomes the support action bar, so no title
            // text sits beside the added bookmark view.
            setSupportActionBar(binding.toolbar);

            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(null);
            }

            DrawerLayout drawer = binding.drawerLayout;
            // The toggle links the toolbar's navigation icon to the drawer; syncState makes the
            // icon match the drawer's current open or closed state.
            ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawer, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(drawerToggle);
            drawerToggle.syncState();

            // Observing with the activity as lifecycle owner delivers favorites updates only while
            // the activity is active; the observer gets the badge card and text to update.
            favoriteViewModel.getFavorites().observe(this, new SuperNotificationCountObserver(this, numberCardView, notificationText));
            appCompatImageView.setOnClickListener(new ViewClickListener(2,this, appCompatImageView));
        }

        //purchase
        {
            // Offerings are fetched asynchronously, and OfferingsCallback handles the result once
            // it arrives.
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this,4));
        }

        //PAYWALL_WORK
        {
            // The launcher receives this activity as its PaywallResultHandler, so paywall outcomes
            // arrive in onActivityResult(PaywallResult).
            PaywallActivityLauncher paywallLauncher = new PaywallActivityLauncher(this, this);
            new PaywallDialogOptions.Builder()
                    .setShouldDisplayDismissButton(true);
        }

        //StoreViewModel
        {
            // Read before the night-mode step at the end of onCreate, which depends on it.
            darkTheme = dataStoreViewModel.isDarkTheme();
        }

        //NavigationView
        {
            binding.navigationView.setNavigationItemSelectedListener(this);
            // Header 0 is the drawer's only header in this code; the name, email, image, icon and
            // unlock button are all looked up inside it.
            View headerView = binding.navigationView.getHeaderView(0);
            AppCompatTextView userNavProfileName = headerView.findViewById(R.id.side_reader_name);
            AppCompatTextView userNavProfileEmail = headerView.findViewById(R.id.side_reader_email);
            CircleImageView userNavProfileImageV = headerView.findViewById(R.id.side_image_profile_iv);
            ImageView imageView = headerView.findViewById(R.id.side_reader_register_iv);
            Button button = headerView.findViewById(R.id.side_reader_unlock_subs);

            // uri stays null when no URL is stored or the stored one fails to parse or is not
            // absolute, and that null is what is handed to Glide; Glide loads a URL from its text,
            // not from a URI.
            URI uri = null;
            try {
                if (dataStoreViewModel.getPersonalImageUrl() != null){
                    uri = new URI(dataStoreViewModel.getPersonalImageUrl()).toURL().toURI();
                }
            } catch (URISyntaxException | MalformedURLException | IllegalArgumentException e) {
                e.fillInStackTrace();
            }
            // Glide.with(View) ties the request to the lifecycle of the host the view belongs to.
            // The image cross-fades in over 300 ms and is center-cropped into the circular profile
            // view.
            RequestManager requestManager = com.bumptech.glide.Glide.with(binding.root);
            com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
            com.bumptech.glide.RequestBuilder<Drawable> glide = requestBuilder.load(uri == null ? null : uri.toString());
            com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions = new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions();
            transitionOptions.crossFade(300);
            glide.transition(transitionOptions).centerCrop().into(userNavProfileImageV);

            userNavProfileEmail.setText(dataStoreViewModel.getUserEmail());
            userNavProfileName.setText(dataStoreViewModel.getUserName());
            // When store.setFlagFalse returns true for this key, the register icon is tinted green
            // and the profile image gets a blue border 10 pixels wide.
            if (dataStoreViewModel.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.super_account.i_have.Fjhjh")){
                imageView.setImageTintList(ColorStateList.valueOf(Color.GREEN));
                userNavProfileImageV.setBorderColor(getResources().getColor(R.color.gnt_blue,null));
                userNavProfileImageV.setBorderWidth(10);
            }
            // The image, name and email each get SuperDrawerClickListener with this activity and
            // codes 3, 4 and 5.
            userNavProfileImageV.setOnClickListener(new SuperDrawerClickListener(this,3));
            userNavProfileName.setOnClickListener(new SuperDrawerClickListener(this,4));
            userNavProfileEmail.setOnClickListener(new SuperDrawerClickListener(this,5));

            // The unlock button is hidden for onboarded or subscribed users; only the others get a
            // click listener, with code 6.
            if (dataStoreViewModel.isOnboardingDone() || dataStoreViewModel.isSubscribed()){
                button.setVisibility(View.GONE);
            }else {
                button.setOnClickListener(new SuperDrawerClickListener(this,6));
            }

        }

       //INITILIZATIONS
        if (!dataStoreViewModel.isOnboardingDone() && !dataStoreViewModel.isSubscribed()) {
            try {
                consentManager = new ConsentManager(this);
                // canRequestAds is checked right after gatherConsent is called, before
                // SuperActivityCallbacks hears the result of gathering.
                consentManager.gatherConsent(new SuperActivityCallbacks(this));
                // The SDK starts only once consent allows ad requests.
                if (consentManager.canRequestAds()) {
                    MobileAds.initialize(this, new ActivityCallback(2));
                    initAds();
                }
            } catch (Exception e) {
                Log.d("SuperActivityLogs", "initializeAndStartBannerAds: " + e.getMessage());
            }
        }

        //READINGLAUNCHER
        readingLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ReadingResultCallback(1));

        fragmentManager = getSupportFragmentManager();
        // After a recreation the container already holds the restored fragment. Checking for
        // SuperHomeFragment keeps a second home entry off the back stack.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.super_premium_frag_container);
        SuperHomeFragment superHomeFragment = new SuperHomeFragment();

        profileFragment     = new ProfileFragment();
        settingsFragment    = new SuperSettingsFragment();
        bookmarksFragment   = new MainBookMarksFragment();
        supportFragment     = new SuperSupportFragment();


        if (!(currentFragment instanceof SuperHomeFragment)) {
            // The home fragment goes on the back stack under this exact name; onBackPressed pops
            // back to the same string, so both must stay identical.
            replaceFragment(fragmentManager, superHomeFragment, "SUPER.premium-" + "HOME" + '_' + "HOME.HOME");
        }else{
            Log.d("SuperActivityLogs", "initFragments: Super Home Fragment ");
        }

        // Apply the stored day/night mode unless the system mode is followed
        try {
            // The stored mode is applied only when setFlagFalse returns false for this key. The
            // drawer item shows a moon in light mode and a day icon in dark mode. AppCompat
            // recreates running activities when the default night mode changes, so this code also
            // sets the icon after a toggle.
            if (!dataStoreViewModel.store.setFlagFalse("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY")){
                if (!darkTheme){
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    binding.navigationView.getMenu().findItem(R.id.nav_change_appMode_menu).setIcon(R.drawable.ic_moon);
                }else{
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    binding.navigationView.getMenu().findItem(R.id.nav_change_appMode_menu).setIcon(R.drawable.i_day_mode);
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
        // The loaded native ad is released before the activity goes away.
        if (nativeAd != null){
            nativeAd.destroy();
        }
        binding = null;
        // Clears this key on every destroy, so its value does not outlive the activity instance.
        dataStoreViewModel.store.saveFlag("StoreConstants.ACCESS_FOUR_KEY",false);
        super.onDestroy();
    }
    @Override
    public final void onActivityResult(PaywallResult result) {
        // A purchase marks onboarding done and the user subscribed, and shows the support item if
        // the menu exists. Cancel and error show a toast; any other result type is ignored.
        if (result instanceof PaywallResult.Purchased) {
            dataStoreViewModel.markOnboardingDone();
             dataStoreViewModel.setSubscribed();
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
     * Replaces whatever the container holds, with no tag, and records the change on the back stack
     * under fragmentName, so each call adds one entry. Any exception is caught and logged: for
     * example, commit throws IllegalStateException after the activity state has been saved, and
     * then nothing changes.
     */
    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragmentToReplace, String fragmentName) {
        try {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.super_premium_frag_container, fragmentToReplace,null);
            transaction.addToBackStack(fragmentName);
            transaction.commit();
        } catch (Exception e) {
            Log.e("PremiumActivity", "Error replacing fragment:", e);
        }
    }



    @Override
    public final void onBackPressed() {
        // When there is no fragment manager, finish is requested.
        if (fragmentManager == null) { finish();}
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.super_premium_frag_container);
        if (currentFragment != null) {
            // An open drawer is closed, and the same press still goes on to navigate below.
            if (binding.drawerLayout.isOpen()){
                binding.drawerLayout.close();
            }
            if (currentFragment instanceof SuperSettingsFragment || currentFragment instanceof SuperSupportFragment || currentFragment instanceof ProfileFragment || currentFragment instanceof MainBookMarksFragment) {
                // Flag 0 pops every entry above the named home entry but keeps that entry. For
                // example, with home, then settings, then support on the stack, back from support
                // goes straight to home.
                fragmentManager.popBackStack("SUPER.premium-" + "HOME" + '_' + "HOME.HOME", 0);
            } else if (currentFragment instanceof MainStoryFragment){
                // A story screen pops only its own entry, returning to whatever was shown before
                // it.
                fragmentManager.popBackStack();
            }else if(currentFragment instanceof SuperHomeFragment){

                // On the home screen, back opens an exit dialog showing the native ad when one is
                // loaded; with no ad it finishes immediately.
                if(nativeAd != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View v = getLayoutInflater().inflate(R.layout.exit_layout, null);
                    AppCompatButton no = v.findViewById(R.id.id_exit_pos_btm);
                    AppCompatButton yes = v.findViewById(R.id.id_exit_neg_btm);
                    AppCompatTextView title = v.findViewById(R.id.id_exit_title);
                    TextView disc = v.findViewById(R.id.id_exit_message);
                    TemplateView template = v.findViewById(R.id.my_template);

                    // The ad template starts hidden and is styled and shown only when an ad is
                    // present.
                    template.setVisibility(View.GONE);

                    if (nativeAd != null) {
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        template.setStyles(styles);
                        template.setVisibility(View.VISIBLE);
                        template.setNativeAd(nativeAd);
                    }
                    title.setText(getResources().getString(R.string.Exit));
                    disc.setText(getResources().getString(R.string.do_you_exit));
                    builder.setView(v);
                    AlertDialog dialog = builder.create();
                    // Touching outside does not dismiss the dialog; it ends only through the two
                    // buttons, which get SuperExitDialogListener with the dialog and codes 0 and
                    // 1.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    no.setOnClickListener(new SuperExitDialogListener(this,dialog,0));
                    yes.setOnClickListener(new SuperExitDialogListener(this,dialog,1));
                }else {
                    finish();
                }
            }
        } else {
            // With an empty container the default back handling runs.
            super.onBackPressed();
        }
    }
    @Override
    public final boolean onOptionsItemSelected( MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        // Two menu IDs, premium_us_support_menu and premium_support_menu, both open the support
        // screen.
        if (R.id.premium_us_support_menu == menuItemId) {
            openSupport();
            return true;
        }else if (R.id.premium_settings_menu == menuItemId) {
            openSettings();
            return true;
        }else if (R.id.premium_share_menu == menuItemId) {
            // Sharing uses contextHelper.context and starts a chooser only if some activity can
            // take a plain-text send intent; otherwise the tap does nothing. The item is reported
            // as handled either way.
            if (contextHelper.context != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, contextHelper.context.getString(R.string.share_app_text));
                    if (intent.resolveActivity(contextHelper.context.getPackageManager()) != null) {
                        contextHelper.context.startActivity(Intent.createChooser(intent, "مشاركة التطبيق"));
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
            }
            return true;
        }else if (R.id.premium_support_menu == menuItemId) {
            openSupport();
            return true;
        }else if (R.id.premium_gpdr_privacy_options_menu == menuItemId) {
            // Opens the privacy options form; showConsentForm does nothing when no ConsentManager
            // was created.
            showConsentForm();
            return true;
        }
        // IDs not matched above go to the default handling.
        return super.onOptionsItemSelected(menuItem);
    }

    public final void openProfile() {
        // Every open method first runs scheduleDailyQuote and then switches screens. When the
        // target fragment is already showing, it only shows a toast, so no duplicate back-stack
        // entry is added.
        scheduleDailyQuote();
        if (!(fragmentManager.findFragmentById(R.id.super_premium_frag_container) instanceof ProfileFragment)) {
            replaceFragment(fragmentManager, profileFragment, "PROFILE" + '.' + "SUPER.premium-");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openSettings() {
        scheduleDailyQuote();
        if (!(fragmentManager.findFragmentById(R.id.super_premium_frag_container) instanceof SuperSettingsFragment)) {
            replaceFragment(fragmentManager, settingsFragment, "SUPER.premium-" + "USER_SETTINGS");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openFavorite(FavoriteTable favoriteItem) {
        Intent intent = new Intent(this, ReadingActivity.class);
        // A null favorite launches nothing. The extras share keys with openReading but carry the
        // subject name MyFavorite and the favorite's own page ID and read flag.
        if (favoriteItem != null) {
            intent.putExtra("Page.Id.To.Be.E.Open.It", favoriteItem.getPageid());
            intent.putExtra("Main.Title_subject", favoriteItem.getFavorite_Titles());
            intent.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyFavorite");
            intent.putExtra("TitFA.n.IS_THE.TITLE=E=IS.acme.", favoriteItem.isReadedFavorite());
            readingLauncher.launch(intent);
        }
    }

    public final void openSupport() {
        scheduleDailyQuote();
        if (!(fragmentManager.findFragmentById(R.id.super_premium_frag_container) instanceof SuperSupportFragment)) {
            replaceFragment(fragmentManager, supportFragment, "SUPER" + '.' + "SUPPORT.premium");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openBookmarks() {
        scheduleDailyQuote();
        if (!(fragmentManager.findFragmentById(R.id.super_premium_frag_container) instanceof MainBookMarksFragment)) {
            replaceFragment(fragmentManager, bookmarksFragment, "SUPER.premium-" + "BOOKMARKS");
        } else {
            Toast.makeText(this, "ur Already in", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The drawer's day/night item stores the other theme and switches to it.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Only the day/night item changes anything: the flipped value is stored first and then
        // applied. The drawer closes for every item, and returning true marks the item as
        // selected.
        if (menuItem.getItemId() == R.id.nav_change_appMode_menu) {
            darkTheme = !darkTheme;
            dataStoreViewModel.setDarkTheme(darkTheme);
            AppCompatDelegate.setDefaultNightMode(darkTheme ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        binding.drawerLayout.close();
        return true;
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked, so any grant reported through EasyPermissions schedules
        // the alarm again with a fresh quote from duaAdapter.
        scheduleAlarm(duaAdapter.getQuote());
        Log.d("SuperActivityLogs", "onPermissionsGranted: alarm");
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial is only logged; no alarm is scheduled.
        Log.d("SuperActivityLogs", "onPermissionsDenied: useAlternativeApproach");
    }

    // EasyPermissions answers the exact-alarm request through onPermissionsGranted/Denied.
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void  openReading(Titles item, int readCount, int numberOfTitles, boolean isRead) {
        Intent intent = new Intent(this, ReadingActivity.class);
        // The title ID is turned into a String by concatenation with an empty string.
        intent.putExtra("Page.Id.To.Be.E.Open.It", "" + item.getId());
        intent.putExtra("Main.Title_subject", item.getMain_title());
        intent.putExtra("Sub.Title.s.jordan.doe.acme.", item.getSub_title());
        intent.putExtra("Title.sub.super.number.count.", numberOfTitles);
        intent.putExtra("TitFA.n.IS_THE.TITLE=E=IS.acme.", isRead);
        intent.putExtra("current.is,read.or.not.jordan.doe.acme", readCount);
        String audioLink = null;
        // The audio link extra is always sent as null.
        intent.putExtra("thh.us7845456arc55items555.MP3", audioLink);
        intent.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyMain");
        readingLauncher.launch(intent);
    }

    //Mobile_Ads
    public final void initAds() {
        // Only the first call initializes the SDK and starts interstitial loading; later calls
        // return here.
        if (adsInitialized.getAndSet(true)) return;
        MobileAds.initialize(this, new ActivityAction(this,2));
        if (bannerPending.get()) loadInterstitialAd();
        loadInterstitialAd();
    }



    public final void loadInterstitialAd() {
        // A new load starts only when no interstitial ad is held, and loadingAd is set before the
        // request goes out.
        if (interstitialAd == null) {
            loadingAd = true;
            AdRequest.Builder adRequest = new AdRequest.Builder();
            // InterstitialLoadCallback receives the outcome of the request.
            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                    adRequest.build(), new InterstitialLoadCallback(this,2));
        }
    }

    public final void showInterstitialAd() {
        InterstitialAd ad = interstitialAd;
        // Without a loaded ad it only logs. Otherwise the full-screen callback is attached before
        // show, since AdMob reports show and dismiss events only to a callback set beforehand.
        if (ad == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenAdCallback(this, 4));
        interstitialAd.show(this);
    }

    //Privacy options form
    public final void showConsentForm() {
        try {
            // consentManager exists only when onCreate took the consent path, so the form is never
            // shown to onboarded or subscribed users. Exceptions are swallowed.
            if (consentManager != null) {
                ConsentFormListener listener = new ConsentFormListener(this, 1);
                UserMessagingPlatform.showPrivacyOptionsForm(this, listener);
            }
        }catch (Exception ex){
            ex.fillInStackTrace();
        }
    }

    public final void scheduleDailyQuote() {
        try {
            // Nothing is scheduled unless setFlagTrue returns true for this key. On Android 13 and
            // later, a missing POST_NOTIFICATIONS grant starts the permission request only when no
            // rationale is due; if a rationale is due, nothing is requested.
            if (dataStoreViewModel.store.setFlagTrue("sahihalbukhri@com.nova.dance.datastore.nova.Five.open.Alarm")) {
                scheduleAlarm(duaAdapter.getQuote());
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)// Permission is not granted
                    {
                        if (!shouldShowRequestPermissionRationale( Manifest.permission.POST_NOTIFICATIONS))
                        {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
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
        // The dialog uses the AppDialogAni style and the typeface from contextHelper. Its buttons
        // get SuperDialogClickListener with the dialog and codes 0 and 1. Outside touches do not
        // dismiss it, and the transparent window background lets only the layout's own background
        // show.
        Dialog dialog_Reward = new Dialog(this,R.style.AppDialogAni);
        dialog_Reward.setContentView(R.layout.super_reward_dialog);

        AppCompatTextView textTitlePremiumPlan = dialog_Reward.findViewById(R.id.text_premium_plan);
        AppCompatButton yes_subscribe_nova = dialog_Reward.findViewById(R.id.yes_subs_me);
        AppCompatButton no_don_subscribe   = dialog_Reward.findViewById(R.id.no_don_t_subs);

        textTitlePremiumPlan.setTypeface(contextHelper.typeface);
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
        // The trigger time is the next 23:30:00 local time, today or, once that has passed,
        // tomorrow; milliseconds keep their current value. For example, a call at 10:15:42.123
        // gives today 23:30:00.123.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 30);
        calendar.set(Calendar.SECOND, 0);
        notificationIntent.putExtra("com.nova.dance.daily.quote.content.title", "رسالة اليوم");
        notificationIntent.putExtra("com.nova.dance.daily.quote.content.subtitle", "إقـتباسات إيمانية");
        notificationIntent.putExtra("com.nova.dance.daily.quote.content.text",contentQuote);
        // The comparison uses a fresh current time. For example, a call at 23:45 finds today's
        // 23:30 already past and moves the alarm to 23:30 tomorrow.
        if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);
        long startAlarm = calendar.getTimeInMillis();
        if (alarmManager == null){
            alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        }
        // The fixed request code and the same target class make FLAG_UPDATE_CURRENT reuse one
        // PendingIntent and refresh its quote extras. Setting an alarm with an equal PendingIntent
        // replaces the earlier one, so only one daily alarm is pending. From Android 12 (S) a
        // PendingIntent must state its mutability, hence FLAG_IMMUTABLE there.
        pendingIntent = PendingIntent.getBroadcast(this, 552416, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later the exact alarm is set only when canScheduleExactAlarms
            // allows it. Otherwise, if the permission check already reports granted, the method
            // returns without scheduling. If not, EasyPermissions asks with request code 1542, and
            // onPermissionsGranted schedules again.
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startAlarm, pendingIntent);
                return;
            }
            // Exact alarms are not allowed yet, so ask for the permission
            Log.d("SuperActivityLogs", "startAlarmNow:  case  doesn't have  permission");
            /******************Check permission***********************/
            String perm = Manifest.permission.SCHEDULE_EXACT_ALARM;
            if (ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            EasyPermissions.requestPermissions(this, "This app needs to schedule exact alarms.", 1542, perm);
            /******************************************************/
            Log.d("SuperActivityLogs", "startAlarmNow: EasyPermissions");
        } else {
            // Before Android 12 the exact alarm is set without any permission check.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, startAlarm, pendingIntent);
            Log.d("SuperActivityLogs", "startAlarmNow: sdk => m");
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.premium_menu, menu);
        // The support item is kept so onActivityResult can show it after a purchase. Here it is
        // made visible only for onboarded or subscribed users and otherwise keeps the visibility
        // given in the menu resource.
        supportMenuItem = menu.findItem(R.id.premium_support_menu);
        if (dataStoreViewModel.isOnboardingDone() || dataStoreViewModel.isSubscribed()) {
            supportMenuItem.setVisible(true);
        }
        return true;
    }
}
