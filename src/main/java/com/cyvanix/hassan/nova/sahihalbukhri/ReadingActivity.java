/*
 * Shows one page of a book in a WebView, styled for night or day, with optional audio playback,
 * bookmarking, PDF export, full-screen control and ads around it. onCreate binds the views and
 * reads the page and book fields from the launching intent. It then saves reading progress through
 * worker threads and renders the page with loadDarkPage or loadLightPage; both read pageId and
 * mainTitle, so those must be set first. shiftPageId changes pageId and renders again. Ads are
 * used only while onboarding is not done and there is no subscription, and the first back press
 * may show a held rewarded or interstitial ad before a later one reaches finishWithResult, which
 * returns the current page to the caller.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintDocumentAdapter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResultHandler;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import app.callbacks.ActivityAction;
import app.callbacks.ActivityCallback;
import app.callbacks.FullScreenAdCallback;
import app.callbacks.InterstitialLoadCallback;
import app.callbacks.ReadCountObserver;
import app.callbacks.ReadingActivityCallbacks;
import app.callbacks.ReadingBookObserver;
import app.callbacks.ReadingBufferingListener;
import app.callbacks.ReadingCompletionListener;
import app.callbacks.ReadingDialogClickListener;
import app.callbacks.ReadingPlayerClickListener;
import app.callbacks.ReadingPreparedListener;
import app.callbacks.ReadingSeekBarListener;
import app.callbacks.AdLoadCallback;

import databinding.ReadingBinding;

import helpers.ContextHelper;

import observers.GlobalLayoutListener;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;

import support.listeners.OfferingsCallback;

import app.preferences.DataStoreViewModel;

import progress.ProgressRunnable;

import ui.fullscreen.FullscreenHelper;
import ui.fullscreen.FullscreenRunnable;
import bookmarks.NameMatcher;
import ui.fullscreen.PageViewModel;
import pdf.PdfPrintThread;

import tasks.LastReadUpdateThread;
import tasks.WorkerThread;

import ads.ConsentManager;
import pdf.PrintContext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Most state lives in public fields. Many of the listeners, observers and threads below are built
 * with a reference to this activity and a small integer.
 */
public class ReadingActivity extends AppCompatActivity implements PaywallResultHandler {

    public AppUpdateManager appUpdateManager;
 
    public PageViewModel pageViewModel;
    public static final int DEFAULT_FLAG = 0;

    /**
     * The current page as decimal text. For example, "43" opens the asset html/page_43.html.
     * onCreate parses it with Integer.parseInt, so on that path it must be a number.
     */
    public String pageId = null;
    public String subjectName = null;
    public String mainTitle = null;
    public String audioUrl;
    public String subTitle;
    /**
     * The bookmark menu action checks this list for the current page id before saving. Saving a
     * bookmark does not add to this list here.
     */
    public List<FavoriteTable> bookmarks = new ArrayList<>();
    public int mainListId ;
    public int subCount;
    /**
     * The read count taken from the intent. onCreate saves it only when it lies in 0..subCount.
     * finishWithResult marks the book finished when it is above zero and equals subCount.
     */
    public int readState;
    public boolean audioEnabled;
    public Animation rotateCloseAnim;
    /**
     * Created while the activity object is constructed, so it posts to the looper of that thread.
     * It carries the once-a-second seek bar updates.
     */
    public final Handler handler = new Handler();
    /**
     * False while the extra controls are hidden. expandAnimation flips it after every call.
     */
    public boolean controlsExpanded = false;
    public MediaPlayer mediaPlayer;
    public FullscreenHelper fullscreenHelper;
    public MenuItem bookmarkMenuItem;
    public DataStoreViewModel dataStore;
    public Intent originalIntent;
    public ContextHelper contextHelper;
    public int savedPosition;
    public boolean isPrepared = false;
    public boolean isPlaying;
    public boolean muted;
    public int bufferedPercent;
    public ConsentManager consentManager;
    public PrintContext printContext;
    
    /**
     * Posted by updateSeekBar and removed in onDestroy.
     */
    public final ProgressRunnable progressRunnable = new ProgressRunnable(this,2);
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public boolean interstitialLoading;
    public boolean rewardedLoading;
    public boolean backPressHandled = false;
    
    /**
     * Turned true by the first initMobileAds call, so the body of that method runs at most once.
     */
    public final AtomicBoolean mobileAdsInitialized = new AtomicBoolean(false);
    
    /**
     * When this is already set at the time initMobileAds runs, the banner is loaded right after
     * the SDK is started.
     */
    public final AtomicBoolean bannerPending = new AtomicBoolean(false);


    public ReadingBinding binding;
    public Animation toBottomAnim;
    public Animation fromBottomAnim;
    public Animation rotateOpenAnim;




    /**
     * Keeps the bookmark item so that the bookmark action can switch its icon. That action expects
     * this method to have run first.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reading_menu, menu);
        bookmarkMenuItem = menu.findItem(R.id.reading_bookmark_menu);
        return true;
    }
   
    /**
     * Builds the night version of the page from its asset file and loads it into the WebView.
     * New-format books get a dark stylesheet in their empty style element. Old-format books get a
     * dark body tag and some colour swaps. Each call to isNewBookType also saves a flag and starts
     * observing the book's pages, and this method calls it twice.
     */
    public final void loadDarkPage() {
        String bodyStyleTag = null;
        StringBuilder buf = new StringBuilder();
        // Only old-format books need the replacement body tag. For new-format books it stays null
        // and the branch that uses it is not taken.
        if (!isNewBookType(mainTitle)) {
            bodyStyleTag = "<body style='text-align:right ; background-color:#0D1319'> <style type=\"text/css\">p{color: #fcfcfc;font-style: italic;font-family: \"Times New Roman\" ; Times;}</style>";
        }
        // Lines are joined with a space because readLine drops the line breaks. On IOException the
        // message is logged and the page is built from whatever was read, which can be only the
        // rtl prefix below.
        try {
            InputStream pageStream = getAssets().open("html/page_" + pageId + ".html");
            BufferedReader in = new BufferedReader(new InputStreamReader(pageStream));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str).append(" ");
            }
            in.close();
        } catch (IOException e) {
            Log.d("ReadingActivityLogs", "Fill_BlackWebView: " + e.getMessage());
        }

        // The html tag with dir set to rtl is placed in front of the file content, so the text
        // flows right to left.
        String direction = "<html dir=\"rtl\">";
        String head = buf.toString();
        String strMessage = direction.concat(head);

        String styledContent;
        String fromColor;
        String toColor;

        if (isNewBookType(mainTitle)) {
            // This stylesheet replaces the empty style element found in new-format pages.
            String styleDark = "<style type=\"text/css\">.say1{color:#CD390A;}.say2{color:#A609A4;}.quran1{color:#FD236E; }.quran{color:#00fd00; }.blue{color:#048DFA; }.blue1{color:#0C9E90; }body{color: #fcfcfc ;background-color :#0D1319; font-style: bold; font-family: \"Times New Roman\" ; Times; text-align:right }.thediv{border: solid; border-width: 1pt; margin-left:25%;  margin-right:25%; padding: 3px;border-radius: 15px ; border-color:#131313; background-color :#222121;color:#DAD3D3;}.thediv:hover{    border: solid;    border-width: 1pt; margin-left:25%;  margin-right:25%; padding: 3px;     border-radius: 15px ;  border-color:#131313;  background-color :#222121 ; color: #fff ;}</style>";
            
            // The empty style element is replaced first, so the 00fd00 inside the inserted
            // stylesheet is itself turned into 4AD14F by the next step. Bold tags are removed
            // everywhere.
            styledContent = strMessage
                    .replace("<style type=\"text/css\"></style>", styleDark)
                    .replace("00fd00", "4AD14F")
                    .replace("<strong>", "")
                    .replace("</strong>", "");

            fromColor = "F8E32B";
            toColor = "f8880a";
        } else {
            // Every replace is a plain text match on all occurrences. The body tag must match
            // exactly, including its spaces, or the dark body style is not applied. Colours
            // FF0000, 000099 and 006600 become ec8200, 037AD1 and ec4f00.
            styledContent = strMessage
                    .replace("<body style='text-align:right'>", bodyStyleTag)
                    .replace("<p>", "<p align=\"justify\">")
                    .replace("<p>", "<p align=\"justify\">")
                    .replace("<br><br>", "<br>")
                    .replace("FF0000", "ec8200")
                    .replace("000099", "037AD1")
                    .replace("006600", "ec4f00");

            fromColor = "990000";
            toColor = "6666cc";
        }

        // One last swap for the whole page, chosen per format above. For example, old-format pages
        // turn 990000 into 6666cc.
        String finalHtml = styledContent.replace(fromColor, toColor);

        // Resets the scroll position so a newly loaded page starts at the top.
        binding.bukWebView.setScrollY(0);
        binding.bukWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // With a null base URL, the HTML string is loaded directly as data in UTF-8.
        binding.bukWebView.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);
    }

    /**
     * Same steps as loadDarkPage, with a light stylesheet and a light body background for
     * new-format books. Old-format books only get the body tag, justified paragraphs and collapsed
     * double line breaks, and the final swap turns 000099 into 037AD1.
     */
    public final void loadLightPage() {
        String bodyStyleTag = null;
        StringBuilder buf = new StringBuilder();
        // Built only for old-format books, which are the only ones whose branch replaces the body
        // tag.
        if (!isNewBookType(mainTitle)) {
            bodyStyleTag = "<body style='text-align:right ; background-color:#DDEDFD'> <style type=\"text/css\">p{font-style: italic;font-family: Tahoma ;}</style>";
        }
        // Lines are joined with a space. A read failure is logged and the page renders from what
        // was read, possibly nothing but the rtl prefix.
        try {
            InputStream pageStream = getAssets().open("html/page_" + pageId + ".html");
            BufferedReader in = new BufferedReader(new InputStreamReader(pageStream));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str).append(" ");
            }
            in.close();
        } catch (IOException e) {
            Log.d("ReadingActivityLogs", "Fill_LightWebView: " + e.getMessage());
        }

        String direction = "<html dir=\"rtl\">";
        String head = buf.toString();
        String strMessage = direction.concat(head);

        String styledContent;
        String fromColor;
        String toColor;

        if (isNewBookType(mainTitle)) {
            String styleLight = "<style type=\"text/css\">.say1{color:#CD390A;}.say2{color:#A609A4;}.quran1{color:#FD236E; }.quran{color:#00fd00; }.blue{color:#048DFA; }.blue1{color:#0C9E90; }body{color: black ; font-style: bold; font-family: \"Times New Roman\" ; Times; text-align:right; background-color:#DDEDFD }.thediv{border: solid;border-width: 1pt;margin-left:25%;  margin-right:25%; padding: 3px;border-radius: 15px ; border-color:#fff; background-color :#F6F5F5;color:#89119E;}.thediv:hover{border: solid;border-width: 1pt;margin-left:25%;  margin-right:25%; padding: 3px;border-radius: 15px ;  border-color:#fff; color: #A406BF ; background-color :#F6F5F5 ;}</style>";
            
            // The stylesheet is inserted before the 00fd00 swap, so its own .quran colour also
            // ends up as 4AD14F. Bold tags are removed.
            styledContent = strMessage
                    .replace("<style type=\"text/css\"></style>", styleLight)
                    .replace("00fd00", "4AD14F")
                    .replace("<strong>", "")
                    .replace("</strong>", "");

            fromColor = "F8E32B";
            toColor = "f8880a";
        } else {
            // Plain text replacements on every occurrence. The body tag must match character for
            // character for the light background to apply.
            styledContent = strMessage
                    .replace("<body style='text-align:right'>", bodyStyleTag)
                    .replace("<p>", "<p align=\"justify\">")
                    .replace("<p>", "<p align=\"justify\">")
                    .replace("<br><br>", "<br>");

            fromColor = "000099";
            toColor = "037AD1";
        }

        String finalHtml = styledContent.replace(fromColor, toColor);

        // Starts the new page at the top before loading.
        binding.bukWebView.setScrollY(0);
        binding.bukWebView.getSettings().setDefaultTextEncodingName("utf-8");
        binding.bukWebView.loadDataWithBaseURL(null, finalHtml, "text/html", "utf-8", null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        Window window = this.getWindow();
        // Required for setStatusBarColor on the next line to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.purple_100,getTheme()));

        // inflate the layout and bind every required child view
        View rootView = getLayoutInflater().inflate(R.layout.activity_reading, null, false);
        // missingId always holds the id being looked up. When a lookup fails and the labelled
        // block is left early, binding stays null and the exception below names that view.
        int missingId;
        bind:
        {
            missingId = R.id.audio_play_container;
            LinearLayout audioPlayContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (audioPlayContainer == null) {
                break bind;
            }
            missingId = R.id.banner_ads_container;
            FrameLayout bannerAdsContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (bannerAdsContainer == null) {
                break bind;
            }
            missingId = R.id.buk_web_view;
            WebView bukWebView = ViewBindings.findChildViewById(rootView, missingId);
            if (bukWebView == null) {
                break bind;
            }
            missingId = R.id.copy_fab_btn;
            AppCompatImageView copyFabBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (copyFabBtn == null) {
                break bind;
            }
            missingId = R.id.current_read_time;
            AppCompatTextView currentReadTime = ViewBindings.findChildViewById(rootView, missingId);
            if (currentReadTime == null) {
                break bind;
            }
            missingId = R.id.expand_fab_btn;
            AppCompatImageView expandFabBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (expandFabBtn == null) {
                break bind;
            }
            missingId = R.id.last_page;
            AppCompatImageView lastPage = ViewBindings.findChildViewById(rootView, missingId);
            if (lastPage == null) {
                break bind;
            }
            missingId = R.id.next_page;
            AppCompatImageView nextPage = ViewBindings.findChildViewById(rootView, missingId);
            if (nextPage == null) {
                break bind;
            }
            missingId = R.id.on_of_read;
            AppCompatImageView onOfRead = ViewBindings.findChildViewById(rootView, missingId);
            if (onOfRead == null) {
                break bind;
            }
            missingId = R.id.on_off_reader_voice;
            AppCompatImageView onOffReaderVoice = ViewBindings.findChildViewById(rootView, missingId);
            if (onOffReaderVoice == null) {
                break bind;
            }
            missingId = R.id.premium_reading_toolbar;
            Toolbar premiumReadingToolbar = ViewBindings.findChildViewById(rootView, missingId);
            if (premiumReadingToolbar == null) {
                break bind;
            }
            missingId = R.id.reading_fullscreen_exit;
            AppCompatImageView readingFullscreenExit = ViewBindings.findChildViewById(rootView, missingId);
            if (readingFullscreenExit == null) {
                break bind;
            }
            missingId = R.id.reading_toolbar_container;
            AppBarLayout readingToolbarContainer = ViewBindings.findChildViewById(rootView, missingId);
            if (readingToolbarContainer == null) {
                break bind;
            }
            missingId = R.id.seek_prog_reading;
            SeekBar seekProgReading = ViewBindings.findChildViewById(rootView, missingId);
            if (seekProgReading == null) {
                break bind;
            }
            missingId = R.id.share_fab_btn;
            AppCompatImageView shareFabBtn = ViewBindings.findChildViewById(rootView, missingId);
            if (shareFabBtn == null) {
                break bind;
            }
            missingId = R.id.total_audio_time;
            AppCompatTextView totalAudioTime = ViewBindings.findChildViewById(rootView, missingId);
            if (totalAudioTime == null) {
                break bind;
            }
            // Reached only when every required child view was found.
            binding = new ReadingBinding((RelativeLayout) rootView, audioPlayContainer, bannerAdsContainer,
                    bukWebView, copyFabBtn, currentReadTime, expandFabBtn, lastPage, nextPage, onOfRead,
                    onOffReaderVoice, premiumReadingToolbar, readingFullscreenExit, readingToolbarContainer,
                    seekProgReading, shareFabBtn, totalAudioTime);
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        setContentView(rootView);
        // Installs the bound toolbar as the action bar, which the title set below relies on.
        this.setSupportActionBar(binding.premiumToolbar);
        
        originalIntent = getIntent();
        contextHelper = new ContextHelper(ReadingActivity.this);
 
        // Both view models come from this activity's ViewModelProvider, so they are kept across
        // configuration changes of this activity.
        dataStore = new ViewModelProvider(this).get(DataStoreViewModel.class);
        pageViewModel = new ViewModelProvider(this).get(PageViewModel.class);
        // Observes the page data with observer variant 1 for as long as this activity's lifecycle
        // is active.
        pageViewModel.pageLiveData.observe(this, new ReadingBookObserver(this, 1));

        toBottomAnim = AnimationUtils.loadAnimation(this, R.anim.to_bottom);
        fromBottomAnim = AnimationUtils.loadAnimation(this, R.anim.from_bottom);
        rotateOpenAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_open);
        rotateCloseAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_close);
        
        // Shows page text at 90 percent of the normal size.
        binding.bukWebView.getSettings().setTextZoom(90);
        
        // When the store call returns true for the text-size key, pinch zoom and the zoom controls
        // are turned on. Otherwise the 90 percent zoom stays fixed.
        if (dataStore.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.Q.can.user.change.Text.Size")) {
            binding.bukWebView.getSettings().setBuiltInZoomControls(true);
            binding.bukWebView.getSettings().setSupportZoom(true);
        }
        binding.bukWebView.getSettings().setJavaScriptEnabled(true);

   
        
        // Every extra below has a default: a missing int reads 0, a missing boolean reads false
        // and a missing string reads null.
        if (originalIntent!=null) {

            boolean favorite = originalIntent.getBooleanExtra("TitFA.n.IS_THE.TITLE=E=IS.acme.", false);
            mainListId = originalIntent.getIntExtra("count.doe.jordan._MAIN_LIST_ID",0);
            pageId = originalIntent.getStringExtra("Page.Id.To.Be.E.Open.It");
            audioEnabled = originalIntent.getBooleanExtra(
                    "is.it.doe.acme.Sub.App.Compat.Activity.implements", false);
            mainTitle = originalIntent.getStringExtra("Main.Title_subject");


            readState = originalIntent.getIntExtra("current.is,read.or.not.jordan.doe.acme",0);
            audioUrl = originalIntent.getStringExtra("thh.us7845456arc55items555.MP3");
            if (getSupportActionBar()!=null){
                getSupportActionBar().setTitle(mainTitle);
            }
            // Checking for null first keeps the equals call safe. INVISIBLE hides the audio bar
            // but keeps its space in the layout.
            if (audioUrl == null || audioUrl.equals("www.google.com") || audioUrl.isEmpty() || !audioEnabled) {
                binding.audioPlayContainer.setVisibility(View.INVISIBLE);
            }
            subTitle = originalIntent.getStringExtra(
                    "Sub.Title.s.jordan.doe.acme.");
            subCount = originalIntent.getIntExtra(
                    "Title.sub.super.number.count.",0);

            subjectName = originalIntent.getStringExtra("jordan.doe.acme.sa_hih.Subject.name");


            // Only pages opened from the main list, and not from favorites, record reading
            // progress. pageId must be decimal text here, because parseInt throws otherwise.
            if (subjectName != null && subjectName.equals("MyMain") && !favorite) {
                Titles readTitle = new Titles(mainTitle,
                        subTitle,
                        "true");
                readTitle.setId(Integer.parseInt(pageId));

                // The sub-title is saved with id equal to the page number and a read marker of
                // "true". The save runs on a separate worker thread.
                new WorkerThread(pageViewModel.repository.subTitleDao, readTitle).start();

                         // For example, with subCount 10, a readState of 4 saves the book with
                         // read count "4" and finished flag "false". A readState of 11 is skipped.
                         if (readState >= 0 && readState <= subCount) {
                    Main_Titles bookItem = new Main_Titles(mainTitle,
                            readState + "",
                            "false",
                            subCount + "");
                    bookItem.setId(mainListId);
                    new WorkerThread(pageViewModel.repository.mainTitleDao, bookItem).start();
                }
            }

            // Requests the purchase offerings. The result goes to OfferingsCallback variant 3.
            Purchases.getSharedInstance().getOfferings(new OfferingsCallback(this, 3));
            try {
                
                // Any failure here is swallowed and leaves printContext null. The PDF menu action
                // later reads this field.
                printContext = new PrintContext(this, 25);
                
            }catch (Exception e){
                e.fillInStackTrace();
            }
            // Starts a thread that updates the last-read record with the current sub-title.
            new LastReadUpdateThread(pageViewModel.repository.superReaderDao, subTitle).start();

        }

 
        
     
        // The player is created before the checks, so onDestroy always has one to release. A null
        // audioUrl makes the equals below throw; the catch logs it and audio is not set up.
        try {
        mediaPlayer = new MediaPlayer();
        
      
        // A 0..100 range matches the percentage that updateSeekBar computes.
        binding.seekBar.setMax(100);
        
       
            
            // Audio is set up only for old-format books. The isNewBookType call here runs its flag
            // and observer side effects once more.
            if (!audioUrl.equals("www.google.com") && audioEnabled && !isNewBookType(mainTitle)) {
                setupAudio();
                binding.playButton.setOnClickListener(new ReadingPlayerClickListener(this,2));
            }
        } catch (Exception e) {
            Log.d("TAG", "onCreate: Audio ex"+e.getMessage());
        }


        try {
             
            // When the store call returns true for the system-mode key, the page follows the
            // current configuration. Otherwise the saved theme choice sets AppCompat's default
            // night mode and picks the page style.
            if (dataStore.store.setFlagFalse("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY")) {
               
                // The applied configuration tells night from day, also when the mode follows the
                // system (-1).
                int mode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
                if (mode == AppCompatDelegate.MODE_NIGHT_NO) {
                    Toast.makeText(this,"LIGHT MODE",Toast.LENGTH_SHORT).show();
                    loadLightPage();
                }else if (mode == AppCompatDelegate.MODE_NIGHT_YES){
                    Toast.makeText(this,"NIGHT ON",Toast.LENGTH_SHORT).show();
                    loadDarkPage();
                }
            }else {
                if (dataStore.isDarkTheme()) {        
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    loadDarkPage();
                }else {
            
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    loadLightPage();

                }
            }
        }catch (Exception e){
            e.fillInStackTrace();
        }

        // Creates the update manager kept in a field, because onResume asks it for update info
        // again.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        // onResume repeats the same request with callback variant 2.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ReadingActivityCallbacks(this,1));

      
            // Ads and the consent flow are used only while onboarding is not done and there is no
            // subscription.
            boolean shouldShowAds = !dataStore.isOnboardingDone() && !dataStore.isSubscribed();
            FirebaseAnalytics.getInstance(this);
            if (shouldShowAds) {
                try{
                    consentManager = new ConsentManager(this);
                    consentManager.gatherConsent(new ReadingActivityCallbacks(this,3 ));
                    
                    // When consent does not allow requests yet, the SDK is not started here. The
                    // once-only guard of initMobileAds means a later call still initializes exactly
                    // once.
                    if (consentManager.canRequestAds()) {
                        MobileAds.initialize(this, new ActivityCallback(1));
                        initMobileAds();
                    }
          
                    // Adds a global layout listener (variant 2) to the banner container after
                    // consent has been requested.
                    binding.bannerAdsContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                            new GlobalLayoutListener(this, 2));
                }catch (Exception e){
                    Log.d("ReadingActivityLogs",
                            "initializeAndStartBannerAds: "+e.getMessage());
                }

            }

            // Both branches build the same helper and differ only in auto-hide. It is always on
            // for users who see ads; otherwise it follows the saved full-screen preference. Any
            // exception is swallowed and leaves fullscreenHelper null, which the later null checks
            // allow for.
            try {

                if (!dataStore.isOnboardingDone() && !dataStore.isSubscribed()) {
                    fullscreenHelper = new FullscreenHelper(
                            this,
                            binding.bukWebView,
                            binding.shareFabBtn,
                            binding.copyFabBtn,
                            binding.audioPlayContainer,
                            binding.fullscreenButton,
                            audioEnabled && !isNewBookType(mainTitle)
                    );

                    Log.d("ReadingActivityLogs", "AllReadBooksCount  less than 5 ");
                    fullscreenHelper.setAutoHideEnabled(true);
                } else {
                    
                    fullscreenHelper = new FullscreenHelper(
                            this,
                            binding.bukWebView,
                            binding.shareFabBtn,
                            binding.copyFabBtn,
                            binding.audioPlayContainer,
                            binding.fullscreenButton,
                            audioEnabled && !isNewBookType(mainTitle)
                    );

                    fullscreenHelper.setAutoHideEnabled(dataStore.isFullScreen());
                }

            }catch (Exception e){
                e.fillInStackTrace();
            }

            // The full-screen button uses the shared player click listener with variant 0.
            binding.fullscreenButton.setOnClickListener(new ReadingPlayerClickListener(this,0));


    }

    /**
     * Only request code 2515 is handled, and only a result other than RESULT_OK shows a message.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       
        if (requestCode == 2515) {
            if (resultCode != RESULT_OK) {
                
                Toast.makeText(this, "update failed", Toast.LENGTH_SHORT).show();
            } 
        }
    }

    /**
     * Handles the bookmark, full-screen and PDF items and returns true for each. Every other item
     * goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        
        if (R.id.reading_bookmark_menu == itemId) {
         
           
            boolean isAdded = false;
            Calendar cal = Calendar.getInstance();
            // The bookmark title is the book title, two spaces and the short local time, for
            // example the title followed by "3:45 PM".
            String timeText = DateFormat.getTimeInstance(DateFormat.SHORT).format(cal.getTime());
            
            String currentPageId = pageId;
            String bookmarkTitle = mainTitle + "  " + timeText;
            String bookmarkSubtitle = subTitle;
            
            // A bookmark is saved only when no entry in the in-memory list matches the current
            // page id.
            boolean isExist = bookmarks.stream().anyMatch(new NameMatcher(currentPageId, 0));
            if (!isExist) {
                FavoriteTable bookmark = new FavoriteTable(currentPageId,
                        bookmarkTitle,
                        bookmarkSubtitle, false);
                pageViewModel.repository.saveFavorite(bookmark);
                isAdded = true;
            }
            
            // The icon changes only when a bookmark was added. A duplicate leaves it as it was and
            // shows the already-inside message.
            if (isAdded) {

                bookmarkMenuItem.setIcon(R.drawable.ic_round_bookmark);
            
            }
            
            Toast.makeText(this, getString(isAdded
                    ? R.string.add_to_favorite_toast
                    : R.string.is_inside), Toast.LENGTH_SHORT).show();

            return true;

        } else if (R.id.reading_fullscreen_menu == itemId) {
          // Users who have neither finished onboarding nor subscribed get the premium dialog
          // instead of the toggle.
          if (!dataStore.isSubscribed() && !dataStore.isOnboardingDone()){
                showPremiumDialog();
            }
            else {
                
                // The flag is flipped in storage and then read back, so the helper and the branch
                // below both see the new value.
                dataStore.store.saveFlag(
                        "sahihalbukhri@com.nova.dance.datastore.pref.is.Full.big.screen",
                        !dataStore.isFullScreen());

                if (fullscreenHelper!=null) {
                    
                    fullscreenHelper.setAutoHideEnabled(dataStore.isFullScreen());
                }
                
                if (dataStore.isFullScreen()) {
                    if (fullscreenHelper!=null) {
                        fullscreenHelper.showImmediately();
                    }
                } else {
                    // Turning full screen off cancels any pending hide and show posts, then runs
                    // the show step at once so the hidden views come back without waiting.
                    if (fullscreenHelper!=null) {
                        Handler helperHandler = fullscreenHelper.handler;
                        helperHandler.removeCallbacks(fullscreenHelper.hideRunnable);
                        FullscreenRunnable showRunnable = fullscreenHelper.showRunnable;
                        helperHandler.removeCallbacks(showRunnable);
                        showRunnable.run();
                    }
                }
            }

            return true;
        } else if (R.id.reading_create_pdf_menu == itemId) {
            
            // The premium dialog shows unless the full-screen preference is on or there is a
            // subscription.
            if (!dataStore.isFullScreen() && !dataStore.isSubscribed()){
                
                showPremiumDialog(); 

            }else {
                PrintContext converter = printContext;
                String title = subTitle;
                WebView webView = binding.bukWebView;
                // The storage permission request does not block. Export continues right away
                // without waiting for the user's answer.
                if (ContextCompat.checkSelfPermission(converter.context,
                        "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) converter.context,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }
                Log.d("WebViewToPDFConverter", "public convert To PDF");
                AlertDialog.Builder builder = new AlertDialog.Builder(converter.context);
                builder.setMessage("Creating PDF...").setCancelable(true);
                Dialog dialog = builder.create();
                // The progress dialog is stored on the print context, which is what the PDF thread
                // receives.
                converter.dialog = dialog;
                dialog.show();
                // The print adapter is made from the WebView's current page. The PDF thread is
                // started with it and the sub-title.
                PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(title);
                Log.d("WebViewToPDFConverter", "on Page Finished");
                new PdfPrintThread(converter, title, adapter).start();
            }
            

            
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    public void expandAnimation(View view) {
        // Both the visibility and the animation are chosen from the value before the toggle at the
        // end of this method: opening shows the controls, closing hides them.
        int visibility = controlsExpanded ? View.INVISIBLE : View.VISIBLE;
        binding.currentReadTime.setVisibility(visibility);
        binding.nextPage.setVisibility(visibility);
        
        Animation animationToStart;
        // Starting collapsed: the two views become visible and slide in from the bottom, the
        // button rotates open, and controlsExpanded ends true. The next call reverses each step.
        if (!controlsExpanded) {
            animationToStart = fromBottomAnim;
            binding.expandFabBtn.startAnimation(rotateOpenAnim);
        } else {
            animationToStart = toBottomAnim;
            binding.expandFabBtn.startAnimation(rotateCloseAnim);
        }
        
        binding.currentReadTime.startAnimation(animationToStart);
        binding.nextPage.startAnimation(animationToStart);
        controlsExpanded = !controlsExpanded;
    }

    @Override
    public final void onDestroy() {

       
        // Releases the banner's resources before the activity goes away.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        // The seek bar's updates stop with the player.
        handler.removeCallbacks(progressRunnable);
        // Exceptions from stopping or releasing the player are swallowed, so super.onDestroy still
        // runs.
        try {

            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        }catch (Exception e){
            e.fillInStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

         // Resumes the banner that onPause paused.
         if (bannerAdView != null) {
            bannerAdView.resume();
        }
  
        // Repeats the update-info request made in onCreate, this time with callback variant 2.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ReadingActivityCallbacks(this,2));

        // Requests a rewarded ad on every resume while onboarding is not done and consent allows
        // it. loadRewardedAd returns early when an ad is already held.
        if (!dataStore.isOnboardingDone() && consentManager.canRequestAds()) {  
            
            loadRewardedAd();
        }
    }

    @Override
    public final void onPause() {
        
       
        // Pauses the banner while the activity is in the background.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }

        // Auto-hide is turned off whenever the activity pauses.
        if (fullscreenHelper!=null) {
            fullscreenHelper.setAutoHideEnabled(false);
        }

        super.onPause();
    }


    /**
     * Wires the player and its controls. It is called from onCreate only when audio is enabled,
     * the URL is not the placeholder and the book is old-format.
     */
    public final void setupAudio() {
        try {

            // Passes the URL and the shared player to a WorkerThread (variant 2). The listeners
            // below are attached to the same player object.
            new WorkerThread(2, audioUrl, mediaPlayer).start();
            mediaPlayer.setOnPreparedListener(new ReadingPreparedListener(this));
        }catch (Exception e){

            Log.d("error ","Play ex");
        }
        
        // The reader-voice button uses the shared player click listener with variant 1.
        binding.onOffReaderVoice.setOnClickListener(new ReadingPlayerClickListener(this,1));
        
        // The seek bar listener, buffering listener and completion listener are all built with
        // this activity, so they can use its fields.
        binding.seekBar.setOnSeekBarChangeListener(new ReadingSeekBarListener(this));

        mediaPlayer.setOnBufferingUpdateListener(new ReadingBufferingListener(this));

       
        mediaPlayer.setOnCompletionListener(new ReadingCompletionListener(this));
    }

    public final void updateSeekBar() {
        if (isPlaying) {
            // Casting before the divide keeps the fraction. For example, 30,000 ms of 120,000 ms
            // gives 0.25 times 100 = 25, where integer division would give 0. A zero duration
            // gives NaN or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
            float progress = (float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration() * 100;
            binding.seekBar.setProgress((int) progress);
            // Reschedules itself one second later through progressRunnable. Nothing more is posted
            // once isPlaying is false.
            handler.postDelayed(progressRunnable, 1000);
        }
    }

    public void afterExAnimation(View view) {
        // Dispatches on the clicked view's id. The view must be an AppCompatImageView or the cast
        // throws.
        int id = ((AppCompatImageView) view).getId();
        if (id == R.id.copy_fab_btn) {

            // Copying needs a network connection only for new-format books while onboarding is not
            // done. In every other case it copies straight away.
            if (!dataStore.isOnboardingDone() && isNewBookType(mainTitle)){
                if (!ContextHelper.isNetworkAvailable(getApplicationContext())) {
                    showSnackbar(getResources().getString(R.string.InterNeed));
                } else {
                    contextHelper.copy(pageId, mainTitle);
                }
            }else {
                contextHelper.copy(pageId, mainTitle);
            }

        } else if (id == R.id.share_fab_btn) {
            contextHelper.share(pageId);
        } else if (id == R.id.next_page) {
            // Next and previous both ask the view model for the pages of mainTitle and differ only
            // in the observer variant, 2 and 0. A null subjectName throws inside the try and is
            // only logged.
            try {
                if (subjectName.equals("MyMain")) {
                    if (subjectName.equals("MyMain")) {
                       
                        pageViewModel.loadPage(mainTitle).observe(this, new ReadingBookObserver(this,2));
                    }
                }
            }catch (Exception e){

                Log.d("ReadingActivityLogs", "afterExAnimation: "+e.getMessage());
            }
        } else if (id == R.id.last_page) {
            try {
            if (subjectName.equals("MyMain")) {

              
                    pageViewModel.loadPage(mainTitle).observe(this, new ReadingBookObserver(this,0));

            } 

            }catch (Exception e){
                Log.d("ReadingActivityLogs", "afterExAnimation: "+e.getMessage());
            }

        }
    }

    // moves to the neighbouring page id, jumping over the ranges that have no pages
    public final void shiftPageId(char shiftOperator, int id) {
        // Examples: '+' on 43 gives 3947, '-' on 3947 gives 43, and '+' on 100 gives 101. An
        // operator other than '+' or '-' leaves id unchanged, but the page is still reloaded.
        if (shiftOperator == '+') {
            switch (id) {
                case 1  -> id = 42;
                case 43 -> id = 3947;
                case 3969 -> id = 3993;        
                case 3972 -> id = 3985;        
                case 3985 -> id = 3988;
                case 3988 -> id = 3991;
                case 3992 -> id = 4046;        
                case 3970 -> id = 3973;        
                case 3984 -> id = 3986;        
                case 3987 -> id = 3989;        
                default -> id++;  
            }
        } else if (shiftOperator == '-') {
            switch (id) {
                case 42   -> id = 1;
                case 3947 -> id = 43;
                case 3993 -> id = 3969;        
                case 3985 -> id = 3972;        
                case 3988 -> id = 3985;        
                case 3991 -> id = 3988;        
                case 4046 -> id = 3992;        
                case 3973 -> id = 3970;        
                case 3986 -> id = 3984;        
                case 3989 -> id = 3987;        
                default -> id--;  
            }
        }

        // Rendering follows the saved theme flag, not the system-mode path used in onCreate.
        pageId = String.valueOf(id);
        if (dataStore.isDarkTheme()) {
            loadDarkPage();
        } else {
            loadLightPage();
        }
    }

    public static String formatTime(long milliseconds) {
        // Hours appear only when they are non-zero, and minutes are not padded. For example,
        // 65,000 ms gives "1:05", and 3,725,000 ms is 1 hour, 2 minutes and 5 seconds, which gives
        // "1:2:05".
        long hours = milliseconds / 3600000;
        long minutes = (milliseconds % 3600000) / 60000;
        long seconds = ((milliseconds % 60000) / 1000) % 60;

        StringBuilder formattedTime = new StringBuilder();
        if (hours>0){
            formattedTime.append(hours).append(":");
        }
        formattedTime.append(minutes).append(":");
        // Seconds below 10 get a leading zero, so 5 seconds prints as "05".
        if (seconds < 10) formattedTime.append("0");
        formattedTime.append(seconds);

        return formattedTime.toString();
    }

  
    public final void initMobileAds() {
        // getAndSet returns the old value and stores true in one step. The first call sees false
        // and continues; every later call sees true and returns.
        if (mobileAdsInitialized.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, new ActivityAction(this,1));
        if (bannerPending.get()) {
            loadBanner();
        }
    }

    // true for the books stored in the newer page format; also starts observing their pages
    public final boolean isNewBookType(String value) {
        // value must not be null, because trim is called on it. Matching uses the trimmed text,
        // but loadPage receives the untrimmed value with % added on both sides.
        switch (value.trim()) {
            case "\u0627\u0644\u0639\u064e\u0640\u0634\u064e\u0631\u0629 \u0627\u0644\u0645\u064f\u0628\u064e\u0634\u064e\u0631\u064f\u0648\u064e\u0646\u064e \u0628\u064e\u0627\u0644\u062c\u064e\u0646\u064e\u0629\u064e" -> {
                // Each book has its own flag key. The key is written as TRUE when the store call
                // returns false for it.
                if (!dataStore.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.at0132")) {
                    dataStore.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.at0132", Boolean.TRUE);
                }
                // Each book observes its page count with its own ReadCountObserver variant: 1, 2,
                // 4, 3 and 0 in the order of the cases.
                pageViewModel.loadPage("%" + value + "%")
                        .observe(this, new ReadCountObserver(this,value,1));
                return true;
            }
            case "\u0627\u0644\u0623\u0631\u0628\u0639\u0648\u0646 \u0627\u0644\u0646\u0648\u0648\u064a\u0629" -> {
                if (!dataStore.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.at0123")) {
                    dataStore.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.at0123", Boolean.TRUE);
                }
                pageViewModel.loadPage("%" + value + "%")
                        .observe(this, new ReadCountObserver(this,value,2));
                return true;
            }
            case "\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e \u0642\u0635\u064e\u0640\u0640\u064a\u064e\u0631\u0629 \u0647\u064e\u0627\u062f\u0641\u0640\u0629" -> {
                if (!dataStore.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.FIVIE.at014")) {
                    dataStore.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.FIVIE.at014", Boolean.TRUE);
                }
                pageViewModel.loadPage("%" + value + "%")
                        .observe(this, new ReadCountObserver(this,value,4));
                return true;
            }
            case "\u0634\u062e\u0635\u064a\u0627\u062a \u0648\u0623\u062d\u062f\u0627\u062b \u0645\u0647\u0645\u0647" -> {
                if (!dataStore.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.at014")) {
                    dataStore.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.at014", Boolean.TRUE);
                }
                pageViewModel.loadPage("%" + value + "%")
                        .observe(this, new ReadCountObserver(this,value,3));
                return true;
            }
            case "\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621" -> {
                if (!dataStore.store.setFlagFalse("sahihalbukhri@com.nova.dance.datastore.at0141")) {
                    dataStore.store.saveFlag("sahihalbukhri@com.nova.dance.datastore.at0141", Boolean.TRUE);
                }
                pageViewModel.loadPage("%" + value + "%")
                        .observe(this, new ReadCountObserver(this,value,0));
                return true;
            }
            // Any other title is logged, and the method returns false without touching storage or
            // observers.
            default -> {
                Log.d("ReadingActivityLogs", "isNewBookType: current default book is".concat(value));
            }
        }
        return false;
    }

    public final void loadInterstitial() {
        // Skips when a load is already in flight or an ad is already held. The load callback
        // receives the result.
        if (interstitialLoading || interstitialAd != null) return;
        interstitialLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/1111111111", request,
                new InterstitialLoadCallback(this,1));
    }

    public final void loadBanner() {
        // Each call builds a new AdView and clears the container first, so the container holds
        // only the newest banner.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/2222222222");
        binding.bannerAdsContainer.removeAllViews();
        binding.bannerAdsContainer.addView(bannerAdView);

        // The ad size is taken after the view is added, using the window width in dp.
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
        // 392 dp for the adaptive banner.
        int adWidth = (int) (widthPixels / density);
        AdSize defaultSize = AdSize.BANNER;
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        return adSize;
    }

    public final void loadRewardedAd() {
        // Returns early when an ad is already held. Otherwise it marks the load as started and
        // requests a rewarded ad.
        if (rewardedAd != null) return;
        rewardedLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "ca-app-pub-0000000000000000/3333333333", adRequest,
                new AdLoadCallback(this,1));
    }

    @Override
    public final void onBackPressed() {

        // Ads are considered unless onboarding is done and there is also a subscription. The first
        // press shows a held rewarded ad, or failing that a held interstitial, then sets
        // backPressHandled and returns without finishing. Any later press, or a press with no ad
        // held, goes to finishWithResult.
        if (!dataStore.isOnboardingDone() || 
                !dataStore.isSubscribed()) {
            if ((!backPressHandled)) {
                if (rewardedAd != null) {
                    showRewardedAd();
                    backPressHandled = true;
                    return;
                }
                if (interstitialAd != null) {
                        interstitialAd.show(this);
                    backPressHandled = true;
                    return;
                }
            }
        }
        finishWithResult();
    }

    public final void finishWithResult() {
        // The launching intent is reused as the result, carrying the current page, titles and
        // subject back. For any other subjectName, no result is set and finish is not called. A
        // null subjectName throws.
        if (subjectName.equals("MyFavorite")) {
            originalIntent.putExtra("Page.Id.To.Be.E.Open.It", pageId);
            originalIntent.putExtra("Main.Title_subject", mainTitle);
            originalIntent.putExtra("Sub.Title.s.jordan.doe.acme.", subTitle);
            originalIntent.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyFavorite");
            // Favorites send back the saved theme. The main-list branch below always sends false
            // for this extra.
            originalIntent.putExtra("Phone.Mode.Dark.Or.Light", dataStore.isDarkTheme());
            setResult(RESULT_OK, originalIntent);
            finish();
        } else if (subjectName.equals("MyMain")) {
            originalIntent.putExtra("Page.Id.To.Be.E.Open.It", pageId);
            originalIntent.putExtra("Main.Title_subject", mainTitle);
            originalIntent.putExtra("Sub.Title.s.jordan.doe.acme.", subTitle);
            originalIntent.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyMain");
            originalIntent.putExtra("Phone.Mode.Dark.Or.Light", false);

            // For example, subCount 10 and readState 10 saves the book as finished with "true". A
            // readState of 0 never does, even when subCount is also 0.
            if (readState > 0 && subCount == readState) {
                Main_Titles bookItem = new Main_Titles(mainTitle,
                        readState + "",
                        "true",
                        subCount + "");
                bookItem.setId(mainListId);
                new WorkerThread(pageViewModel.repository.mainTitleDao, bookItem).start();
            }
            setResult(RESULT_OK, originalIntent);
            finish();
        }
    }

    public final void showSnackbar(String msg) {
        // Anchors the snackbar to the root of the view tree that holds rootLayout.
        Snackbar snackbar = Snackbar.make(
                binding.rootLayout.getRootView(), msg, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    public final void showPremiumDialog() {
        // Builds the premium offer dialog. Its yes and no buttons use ReadingDialogClickListener
        // variants 0 and 1, and both receive the dialog.
        final Dialog dialog = new Dialog(this, R.style.AppDialogAni);
        dialog.setContentView(R.layout.super_reward_dialog);
        TextView textView = dialog.findViewById(R.id.text_premium_plan);
        androidx.appcompat.widget.AppCompatButton yesBtn = dialog.findViewById(R.id.yes_subs_me);
        androidx.appcompat.widget.AppCompatButton noBtn = dialog.findViewById(R.id.no_don_t_subs);
        textView.setTypeface(contextHelper.typeface);
        yesBtn.setOnClickListener(new ReadingDialogClickListener(this,dialog,0));      
        noBtn.setOnClickListener(new ReadingDialogClickListener(this,dialog,1));
        // Touches outside the dialog do not dismiss it.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // requireNonNull throws if the dialog has no window. The transparent background leaves
        // only the layout's own drawing visible.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    public final void showRewardedAd() {
   
        // Only logs when no ad has loaded yet. No load is started from here.
        if (rewardedAd == null) {
            Log.d("ReadingActivityLogs", "The rewarded ad wasn't ready yet.");
            return;
        }
       
            // The full-screen callback (variant 3) is attached before show is called.
            rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this,3));
      

        // Shows the ad. The reward result goes to ReadingActivityCallbacks variant 0.
        rewardedAd.show(this, new ReadingActivityCallbacks(this,0));
    }
   
    @Override
    public final void onActivityResult(@NonNull PaywallResult paywallResult) {
        // A purchase marks both onboarding done and the subscription, so later checks such as
        // onBackPressed skip ads. Cancel and error only show a toast, and other result types do
        // nothing.
        if (paywallResult instanceof PaywallResult.Purchased){
            dataStore.markOnboardingDone();
            dataStore.setSubscribed();
        }else if (paywallResult instanceof PaywallResult.Cancelled) {
            Toast.makeText(this, "Purchase is Cancelled", Toast.LENGTH_SHORT).show();
        } else if (paywallResult instanceof PaywallResult.Error) {
            Toast.makeText(this, "Purchase Error", Toast.LENGTH_SHORT).show();
        }
    }

}
