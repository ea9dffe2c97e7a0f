/*
 * Shows one HTML page from the app's assets in a WebView, recoloured for a dark or light theme,
 * and plays audio from a URL passed in the launching intent; when that URL is null or empty the
 * audio controls are hidden. onCreate reads the intent extras, records read progress through
 * DataViewModle, renders the page through switchLayout, and then sets up the MediaPlayer, seek bar
 * and play button. Next and previous observe the sub-title list for the current main title and
 * call changeOpe, which rewrites page_id and renders the page again. Leaving puts the current
 * page, titles and theme back into the intent and returns it as the result. The fields page_id,
 * mianTitle, readIsDark and the single MediaPlayer are shared by the listeners, the Runnable and
 * the inner task.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DataViewModle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.SuondEff;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.Tools;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.shardPre;
import com.polyak.iconswitch.IconSwitch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Reading extends AppCompatActivity
{
    private ImageView copy , share, fav, startStop;
    private TextView textSubject, currentTime, totalTime;
    private WebView webView;
    /**
     * page_id is both the suffix of the asset name html/page_<id>.html and, once parsed as an int,
     * a database row id and navigation position. From tags the calling screen ("MyMain" or
     * "MyFavorite") and decides how back and next/previous behave.
     */
    private String page_id=null ,ReadUrl, From=null, mianTitle =null, subTitle;
    private FloatingActionButton expand;
    private DataViewModle data;
    /**
     * isPlaying becomes true only once buffering has passed 1 percent, and it keeps UpdateSeek's
     * once-a-second loop going.
     */
    private boolean isPlaying ,readIsDark = false;
    private Animation toBottom, fromBottom, rotateOpen, rotateClose, ClickAni;
    private Intent intent;
    /**
     * Replaced as a whole by each LiveData emission; insertIn checks for duplicates against this
     * list, so it stays empty until the first emission arrives.
     */
    private List< FavoriteTable > favorite = new ArrayList<>();
    private Tools myTools;
    private SeekBar readingProgressBar;
    /**
     * buff is the last buffering percent the player reported (0 to 100). readOf and subCount are
     * how many sub-titles of the main title have been read and how many there are; both are stored
     * as strings in Main_Titles.
     */
    private int mainId, buff, readOf, subCount;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * updateTime runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    private MediaPlayer mMediaPlayer;
    private LinearLayout searchLayout,audio_lay;
    /**
     * Preference wrapper read for the fullscreen, ads-removed, sound, no-thanks and dark flags.
     */
    private shardPre _shardPre;
    private IconSwitch iconSwitch;
    private SuondEff _SuondEff;
    private AdView adViewRead;
    private String store_title;
    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        super.onCreate ( savedInstanceState );
        _shardPre = new shardPre ( this );

        // requestWindowFeature has to be called before setContentView, which is why the fullscreen
        // check comes first.
        if ( _shardPre.isFullscreen () ){
            //Remove notification bar
            this.requestWindowFeature ( Window.FEATURE_NO_TITLE );
            getWindow ().setFlags ( WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN );
        }

        setContentView(R.layout.activity_reading);
        if(getSupportActionBar() != null){getSupportActionBar().hide();  }

        adViewRead = findViewById(R.id.banner_container);
        // A fixed title. Pages whose main title equals it take a separate styling path in both
        // fill methods and skip the audio warning; while ads are on, copy, favorite and page
        // stepping for them need internet.
        store_title = "\u0642\u0650\u0640\u0640\u0635\u064e\u0640\u0640\u0635\u064e  \u0627\u0644\u0623\u0646\u064e\u0640\u0640\u0628\u0650\u0640\u064a\u064e\u0640\u0627\u0621 \u0648\u0627\u064f\u062e\u0631\u064e\u0649\u064e";
        fav = findViewById(R.id.id_back_favorite);
        searchLayout = findViewById(R.id.search_layout);
        audio_lay = findViewById(R.id.audio_layout_id);
        textSubject = findViewById(R.id.subject_text_reading);
        myTools=new Tools(this,this);
        webView = findViewById(R.id.buk_web_view);
        // Pinch zoom is on while the on-screen zoom buttons stay hidden; text starts at 110
        // percent.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setTextZoom(110);
        webView.getSettings().setBuiltInZoomControls(true);
        iconSwitch = findViewById(R.id.icon_switch);
        copy=findViewById(R.id.copy_fab_btn);
        expand=findViewById(R.id.expand_fab_btn);
        share=findViewById(R.id.share_fab_btn);
        _SuondEff=new SuondEff(this);
        toBottom=AnimationUtils.loadAnimation(this,R.anim.to_bottom);
        fromBottom=AnimationUtils.loadAnimation(this,R.anim.from_bottom);
        rotateOpen=AnimationUtils.loadAnimation(this,R.anim.rotate_open);
        rotateClose=AnimationUtils.loadAnimation(this,R.anim.rotate_close);
        ClickAni=AnimationUtils.loadAnimation(this,R.anim.click);
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        data= ViewModelProviders.of(this).get(DataViewModle.class);

        data.getAllFavorites().observe(this, favorites -> favorite=favorites);
        // ReadingIntent has to run before switchLayout, because the fill methods read page_id and
        // mianTitle that come from the extras.
        intent=getIntent();
        if(intent!=null)
        {
            ReadingIntent();
            // Passes subTitle with the value 1 to the view model's last-read update.
            data.UserLastReadUpdate(subTitle,1);
        }
        switchLayout();

        // The banner request is sent only after Mobile Ads reports that initialization is
        // complete, and only while the ads-removed flag is off.
        if(!_shardPre.isAdRemove())
        {
            MobileAds.initialize(this, new OnInitializationCompleteListener()
            {@Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {EUR_Read();}});
        }

        // The switch is set here before its listener is attached, so this call cannot trigger a
        // second render.
        if(!readIsDark)
        {
            iconSwitch.setChecked(IconSwitch.Checked.LEFT);
        }
        else
            iconSwitch.setChecked(IconSwitch.Checked.RIGHT);

        // Left selects light and right selects dark. Each change reads the asset again, renders it
        // and saves the choice through switchLayout.
        iconSwitch.setCheckedChangeListener(checked ->
        {
            if(_shardPre.isSound()){_SuondEff.clickEff();}
            switch (checked)
            {
                case LEFT:
                    readIsDark=false;
                    switchLayout();
                    break;

                case RIGHT:
                    readIsDark=true;
                    switchLayout();

                    break;
            }

        });

        // Failures during audio setup are ignored so that the page still shows.
        try { AudioInit(); }
        catch (Exception e){}
    }

    /**
     * A dialog with two buttons. One only closes it; the other stores the no-thanks preference, so
     * AudioItemFunc stops showing the dialog later.
     */
    private void Worning()
    {
        final Dialog dialog;
        dialog=new Dialog(this);
        dialog.setContentView(R.layout.messag);
        Button on = dialog.findViewById(R.id.message_close);
        Button off = dialog.findViewById(R.id.message_get_it);
        dialog.setTitle(R.string.w_worning);

        on.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.cancel();
            }
        });

        off.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                _shardPre.setNoThanks(true);
                dialog.cancel();
            }
        });

        // The user has to pick a button to dismiss it, and the transparent window background lets
        // the layout's own shape show.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * The seek bar range is 0 to 100, so its progress is always a percentage of the track
     * duration.
     */
    private void AudioInit()
    {
        startStop = findViewById(R.id.on_of_read);
        currentTime = findViewById(R.id.current_read_time);
        totalTime = findViewById(R.id.total_audio_time);
        readingProgressBar = findViewById(R.id.seek_prog_reading);
        mMediaPlayer = new MediaPlayer();
        readingProgressBar.setMax(100);

        AudioItemFunc();

    }

    public String getReadUrl() { return ReadUrl; }

    /**
     * Progress is the position divided by the duration as a float, times 100, then truncated; for
     * example 30000 of 120000 ms gives 25. It then posts updateTime for one second later, which
     * calls back here, so the loop ends once isPlaying is false or the callback is removed.
     */
    private void UpdateSeek()
    {
        if(isPlaying)
        {
            readingProgressBar.setProgress((int)(((float)mMediaPlayer.getCurrentPosition()/mMediaPlayer.getDuration())*100));
            mHandler.postDelayed(updateTime,1000);
        }
    }

    /**
     * Formats as [h:]m:ss, with hours only when nonzero and minutes unpadded. For example 3725000
     * ms gives 1 hour, a remainder of 125000 gives 2 minutes and 5 seconds, so the result is
     * "1:2:05"; 65000 ms gives "1:05".
     */
    private String MilliSecondTimer(long milliSeconds)
    {
        String readingTime = "";
        int hours = (int) (milliSeconds/(1000*60*60));
        int minutes = (int) (milliSeconds%(1000*60*60))/(1000*60);
        int seconds = (int) ((milliSeconds%(1000*60*60))%(1000*60)/1000);
        if(hours>0){readingTime=hours+":";}
        readingTime+=minutes+":";
        if(seconds<10){readingTime=readingTime+"0"+seconds;}else {readingTime +=seconds;}

        return readingTime;
    }

    private void AudioItemFunc()
    {
        // The warning shows unless the user opted out or the page belongs to the fixed title. The
        // source is then prepared in the background before the listeners are wired.
        if (!_shardPre.isNoThanks() && !mianTitle.equals(store_title) ){Worning();}
        try
        {
            new PrepareSoundAsyncTask().execute(getReadUrl());
        }
        catch (Exception e){}

        startStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Both play and pause need a live connection; without one only a toast is shown.
                if (myTools.internetIsOn())
                {
                    if (mMediaPlayer.isPlaying())
                    {
                        // The pending tick is removed before pausing so that the seek loop stops.
                        mHandler.removeCallbacks(updateTime);
                        mMediaPlayer.pause();
                        if(buff>1) {isPlaying = false;}
                        startStop.setImageResource(R.drawable.ic_play_audio);
                    } else {
                        // Before buffering passes 1 percent, isPlaying stays false, so playback
                        // starts but UpdateSeek does not start its loop.
                        if(buff>1) {isPlaying = true;}
                        UpdateSeek();
                        mMediaPlayer.start();
                        startStop.setImageResource(R.drawable.ic_puse_audio);
                    }
                }
                else
                {
                    myTools.styleToast(getResources().getString(R.string.Inter_Play), R.style.audio_Toast);
                }
            }
        });

        readingProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    // The duration is divided by 100 with integer division and then multiplied by
                    // the progress. For example, a duration of 125050 ms at progress 40 gives 1250
                    // × 40 = 50000 ms.
                    int PlayPos = (mMediaPlayer.getDuration() / 100) * seekBar.getProgress();
                    mMediaPlayer.seekTo(PlayPos);
                    currentTime.setText(MilliSecondTimer(mMediaPlayer.getCurrentPosition()));
                }
                catch (Exception e){}
            }
        });

        mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent)
            {
                // The buffer percent uses the same 0 to 100 scale as the seek bar, so it can be
                // shown as secondary progress.
                readingProgressBar.setSecondaryProgress(percent);
                buff=percent;
            }
        });

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp)
            {
                // Completion resets the player only when an audio URL was given. After reset() the
                // player is idle, so the task gives it the data source and prepares it again. buff
                // returns to 0, so isPlaying waits for new buffering reports.
                if (ReadUrl != null && ! ReadUrl.trim().equals( "")) {
                    readingProgressBar.setProgress(0);
                    startStop.setImageResource(R.drawable.ic_play_audio);
                    totalTime.setText("0:00");
                    currentTime.setText("0:00");
                    mMediaPlayer.reset();
                    new PrepareSoundAsyncTask().execute(getReadUrl());
                    isPlaying = false;
                    buff=0;
                }
            }
        });
    }

    @SuppressLint ("SetTextI18n")
    private void ReadingIntent()
    {
        boolean isFromFab;
        isFromFab = intent.getBooleanExtra( "TitFA.n.IS_THE.TITLW=E=IS.nova." ,false);
        mainId = intent.getIntExtra("count.hassan.uhammed._MAIN_LIST_ID",0);
        page_id = intent.getStringExtra("Page.Id.To.Be.E.Open.It");
        intent.getIntExtra("T.NOVA.PRO.Time.Picker.DialogOn.Refresh.Listener.BOOK",0);
        mianTitle = intent.getStringExtra("Main.Title_subject");
        readOf = intent.getIntExtra("curewnt.is,read.or.not.ammed.hassan.nova", 0);
        readIsDark = intent.getBooleanExtra("Phone.Mode.Dark.Or.Light", false);
        ReadUrl = intent.getStringExtra ("thhhh.us7845456archi55items555.Sahih_Al.Bukhari.MP3");
        // INVISIBLE hides the audio controls but keeps their space in the layout.
        if(ReadUrl==null||ReadUrl.equals ("")) audio_lay.setVisibility ( View.INVISIBLE );
        subTitle = intent.getStringExtra("Sub.Title.s.muhammed.hassan.nova.");
        subCount = intent.getIntExtra("Title.sub.super.number.count.", 0);
        textSubject.setText(mianTitle);
        From = intent.getStringExtra("muhammed.hassan.nova.sahihalbukhri.Subjec.name");
        // Only a page opened from "MyMain", and not from the floating button, updates the
        // database. Its Titles row (id = page_id) is marked "true", and the main title row is
        // written when readOf lies in 0..subCount. For example, readOf 3 and subCount 10 give
        // Main_Titles(title, "3", "false", "10").
        if(From!=null)
        {
            if( From.equals("MyMain"))
            {
                if(!isFromFab)
                {
                    // page_id must be numeric here, or parseInt throws NumberFormatException.
                    int myReadPage = Integer.parseInt(page_id);
                    Titles titles= new Titles(mianTitle,subTitle, "true");
                    titles.setId(myReadPage);
                    data.updateSubTitle(titles);

                    if (readOf >= 0 && readOf <= subCount)
                    {
                        Main_Titles main= new Main_Titles(mianTitle, ("" +readOf),"false",( ""+subCount));
                        main.setId(mainId);
                        data.updateMainTitle(main);
                    }
                }
            }
        }
    }

    /**
     * An inner, non-static class, so it works directly on the activity's player and views.
     */
    public class PrepareSoundAsyncTask extends AsyncTask<String, Void, Boolean>
    {
        WeakReference<Reading> readingWeakReference;

        PrepareSoundAsyncTask() {}

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            // Set before prepare() runs, so the prepared event finds it.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Runs once prepare() finishes: the total duration is shown and the seek bar
                    // becomes usable.
                    totalTime.setText(MilliSecondTimer(mMediaPlayer.getDuration()));
                    readingProgressBar.setEnabled(true);
                }
            });
        }

        @Override
        protected Boolean doInBackground(String... params)
        {
            try
            {
                if (myTools.internetIsOn())
                {
                    mMediaPlayer.setDataSource(params[0]);
                    mMediaPlayer.prepare();

                }
                else
                {
                    myTools.styleToast(getResources().getString(R.string.Inter_Play), R.style.audio_Toast);
                }
            }
            catch (Exception e){}
            return true;
        }
        @Override
        protected void onPostExecute(Boolean aBoolean)
        {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Each tick calls UpdateSeek first, which reposts this Runnable while playing, and then shows
     * the current position.
     */
    private Runnable updateTime=new Runnable()
    {
        @Override
        public void run() {
            try{
                UpdateSeek();
                long currentDisplaytime = mMediaPlayer.getCurrentPosition();
                currentTime.setText(MilliSecondTimer(currentDisplaytime) + "");
            }
            catch (Exception e){}

        }
    };

    /**
     * Puts the page, titles, the "MyMain" tag and the theme into the launching intent and returns
     * it as the result. When readOf is positive and equals subCount, for example 10 of 10, the
     * main title row is flagged "true" before finishing.
     */
    private void BackToMain(boolean isFromFab)
    {
        intent.putExtra( "Page.Id.To.Be.E.Open.It" , page_id);
        intent.putExtra( "Main.Title_subject" , mianTitle);
        intent.putExtra( "Sub.Title.s.muhammed.hassan.nova." , subTitle);
        intent.putExtra( "muhammed.hassan.nova.sahihalbukhri.Subjec.name", "MyMain");
        intent.putExtra( "Phone.Mode.Dark.Or.Light",readIsDark);
        if (readOf > 0&&subCount == readOf)
        {
            Main_Titles update = new Main_Titles(mianTitle , ("" + readOf), "true" , "" + subCount);
            update.setId(mainId);
            data.updateMainTitle(update);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reads html/page_<page_id>.html, prefixes a right-to-left html tag and recolours the text by
     * literal string replacement before loading it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void Fill_BlackWebView()
    {
        String midd = null;
        // For ordinary pages, midd replaces the asset's plain right-aligned body tag with a black
        // body and an inline paragraph style. For the fixed title, midd stays null and the
        // style-block path is used instead.
        if(!mianTitle.equals(store_title))
        {
             midd="<body style='text-align:right ; background-color:black'> <style type=\"text/css\">p{color: #fcfcfc;font-style: italic;font-family: \"Times New Roman\" ; Times;}</style>";
        }
        StringBuilder buf = new StringBuilder( );
        try
        {
            InputStream json = getAssets().open("html/page_" + page_id + ".html");
            InputStreamReader in = new InputStreamReader(json);
            BufferedReader reader = new BufferedReader(in);
            String str;
            while ((str = reader.readLine()) != null)
            {
                // readLine drops line ends, so a space is appended to keep words on adjacent lines
                // apart.
                buf.append(str+" ");
            }
            reader.close();
        }
        catch (IOException e){e.printStackTrace();}

        String first = "<html dir=\"rtl\">" + buf;
        String finale=null;
        // The asset's empty style block is replaced with the full dark stylesheet. Because the
        // replacements that follow run after that insertion, the stylesheet's 00fd00 colour is
        // rewritten as well; strong tags are removed.
        if(mianTitle.equals(store_title))
        {
            finale = first.replace("<style type=\"text/css\"></style>", reDarkStyle())
                    .replace("00fd00","4AD14F")
                    .replace("<strong>","")
                    .replace("</strong>","")
                    .replace("F8E32B","f8880a");
        }
        else
        {
            // String.replace rewrites every literal match, so one call changes every <p>, and each
            // non-overlapping <br><br> pair becomes a single <br>.
            finale = first.replace("<body style='text-align:right'>",midd)
                    .replace("<p>" , "<p align=\"justify\">")
                    .replace("<p>" , "<p align=\"justify\">")
                    .replace("<br><br>","<br>")
                    .replace("FF0000","ec8200")
                    .replace("000099","037AD1")
                    .replace("006600","ec4f00")
                    .replace("990000","6666cc");
        }

        // Scrolling is reset so that a newly loaded page starts at the top; a null base URL leaves
        // relative links without a base.
        webView.setScrollY(0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, finale, "text/html", "utf-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void Fill_LightWebView()
    {
        String midd = null;
        if(!mianTitle.equals(store_title)) {midd="<body style='text-align:right ; background-color:#f6f6f6'> <style type=\"text/css\">p{font-style: italic;font-family: Tahoma ;}</style>";}
        StringBuilder buf = new StringBuilder( );
        try
        {
            InputStream json = getAssets().open("html/page_" + page_id + ".html");
            InputStreamReader in = new InputStreamReader(json);
            BufferedReader reader = new BufferedReader(in);
            String str;
            while ((str = reader.readLine()) != null) { buf.append(str+" "); }
            reader.close();
        }
        catch (IOException e){e.printStackTrace();}

        String first = "<html dir=\"rtl\">" + buf;
        String finale=null;
        if(mianTitle.equals(store_title))
        {
            finale = first.replace("<style type=\"text/css\"></style>", reLightStyle())
                    .replace("00fd00","4AD14F")
                    .replace("<strong>","")
                    .replace("</strong>","")
                    .replace("F8E32B","f8880a");
        }
        else
        {
            finale = first.replace("<body style='text-align:right'>",midd)
                    .replace("<p>" , "<p align=\"justify\">")
                    .replace("<p>" , "<p align=\"justify\">")
                    .replace("<br><br>","<br>")
                    .replace("FF0000","FF0000")
                    .replace("006600","006600")
                    .replace("000099","037AD1");
        }

        webView.setScrollY(0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL(null, finale, "text/html", "utf-8", null);
    }

    /**
     * Applies the theme to the surrounding views, renders the page again and saves the choice
     * through setDark so that the theme persists.
     */
    private void switchLayout()
    {
        if(readIsDark)
        {
            searchLayout.setBackgroundColor(Color.BLACK);
            audio_lay.setBackgroundResource(R.drawable.bg_cont_dark_audio);
            iconSwitch.setChecked(IconSwitch.Checked.RIGHT);
            readIsDark=true;
            webView.setBackgroundColor(getResources().getColor(R.color.card_bg_dark_color));
            Fill_BlackWebView();
        }
        else
        {
            iconSwitch.setChecked(IconSwitch.Checked.LEFT);
            webView.setBackgroundColor(getResources().getColor(R.color.card_bg_color));
            searchLayout.setBackgroundColor(Color.WHITE);
            audio_lay.setBackgroundResource(R.drawable.bg_cont_audio);
            readIsDark=false;
            Fill_LightWebView();
        }
        _shardPre.setDark(readIsDark);
    }

    public void Back(View view)
    {
        // A layout click handler: the home icon returns the result, and the favorite icon adds the
        // page to favorites. The view must be an ImageView for the cast.
        int id = ((ImageView) view).getId();
        if (id == R.id.id_back_home) { BackToMain(false);
        } else if (id == R.id.id_back_favorite) {  addFavorite(); }
    }

    @Override
    protected void onDestroy()
    {
        // A released player cannot be used again, so nothing may touch mMediaPlayer after this.
        super.onDestroy();
        mMediaPlayer.stop();
        mMediaPlayer.release();
    }

    @Override
    public void onBackPressed()
    {
        // For known calling screens pressBack sets the result and finishes; otherwise the default
        // back handling runs.
        if(pressBack())
        { pressBack(); }
        else {super.onBackPressed();}
    }

    private boolean pressBack()
    {
        // "MyFavorite" returns the page, titles and theme under its own tag. "MyMain" goes through
        // BackToMain, which may also mark the main title as fully read.
        if( From.equals("MyFavorite"))
        {
            intent.putExtra( "Page.Id.To.Be.E.Open.It" , page_id);
            intent.putExtra( "Main.Title_subject" , mianTitle);
            intent.putExtra( "Sub.Title.s.muhammed.hassan.nova." , subTitle);
            intent.putExtra( "muhammed.hassan.nova.sahihalbukhri.Subjec.name", "MyFavorite");
            intent.putExtra( "Phone.Mode.Dark.Or.Light",readIsDark);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        else if (From.equals("MyMain"))
        {
            BackToMain(false);
            return true;
        }
        return false;
    }

    public void expandAnimation(View view)
    {
        // click starts false. So the first tap sets copy and share INVISIBLE and plays fromBottom
        // and rotateOpen; the next tap makes them VISIBLE and plays toBottom and rotateClose. The
        // flag is flipped after each tap.
        if(_shardPre.isSound()){_SuondEff.clickEff();}
        ssVisibility(click);
        stAnimation(click);
        click = !click;
    }

    private boolean click = false;

    public void afterExAnimation(View view)
    {
        // Copy follows the same gate as favorites: with ads on, the fixed-title pages need
        // internet. Share passes page_id. Next and previous act only for pages opened from
        // "MyMain", and their exceptions are printed.
        int id = ((ImageView) view).getId();

        if (id == R.id.copy_fab_btn)
        {
            if(!_shardPre.isAdRemove())
            {
                if(!mianTitle.trim().equals(store_title))
                {
                    myTools.clipboard(page_id, mianTitle);
                }
                else
                {
                    if(myTools.internetIsOn()){myTools.clipboard(page_id, mianTitle);}
                    else
                        {
                        if(_shardPre.isSound()){_SuondEff.clickEff();}
                        myTools.styleToast(getResources().getString(R.string.InterNeed), R.style.error_Toast);
                    }
                }
            }
            else { myTools.clipboard(page_id, mianTitle); }
        }
        else if (id == R.id.share_fab_btn) { myTools.shareTextMain(page_id);  }
        else if (id == R.id.next_page)
        {
            try{ if(From.equals("MyMain")) changeForeword();  } catch (Exception e) {e.printStackTrace();}
        }
        else
        {
            try{ if (id == R.id.last_page) {if(From.equals("MyMain")) changeBackward();} } catch (Exception e){e.printStackTrace();}
        }
    }

    boolean isNotEx = true;
    private void addFavorite()
    {
        fav.startAnimation(ClickAni);
        if(!_shardPre.isAdRemove())
        {
            if(!mianTitle.trim().equals(store_title))
            { insertIn(); }
            else
                {
                if(myTools.internetIsOn()){insertIn();}
                else {
                    if(_shardPre.isSound()){_SuondEff.clickEff();}
                    myTools.styleToast(getResources().getString(R.string.InterNeed), R.style.error_Toast);
                     }
                }
        }
        else { insertIn(); }
    }

    private void insertIn()
    {
        // Reset on each call and then set by a linear scan of the observed favorites, matching on
        // the page id.
        isNotEx = true;
        for (FavoriteTable n:favorite) if (n.getPageid().equals(page_id)){ isNotEx = false; break; }
        // A new page turns the icon pink, inserts a row when page_id, mianTitle and subTitle are
        // all non-null, and shows the added toast. An existing page resets the icon and shows the
        // already-inside toast.
        if(isNotEx)
        {
            if(_shardPre.isSound()){_SuondEff.clickEff();}
            // setImageTintList exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {fav.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.girl))); }
            fav.setImageResource(R.drawable.i_fv_pink);
           if(page_id!=null)
           if(mianTitle!=null)
           if(subTitle!=null)
           {
               FavoriteTable favoriteTable = new FavoriteTable(page_id,mianTitle, subTitle,false);
               data.insertFav(favoriteTable);
           }

            myTools.styleToast(getResources().getString(R.string.add_to_favorite_toast), R.style.favorite_Add_Toast);
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {fav.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_blue))); }
            fav.setImageResource(R.drawable.i_favorite_white);
            myTools.styleToast(getResources().getString(R.string.is_inside), R.style.exist_Toast);
        }
    }

    private void stAnimation(boolean clicked)
    {
        if(!clicked)
        {
            copy.startAnimation(fromBottom);
            share.startAnimation(fromBottom);
            expand.startAnimation(rotateOpen);
        }
        else
            {
            copy.startAnimation(toBottom);
            share.startAnimation(toBottom);
            expand.startAnimation(rotateClose);
        }
    }

    private void ssVisibility(boolean clicked)
    {
        if(!clicked)
        {
            copy.setVisibility(View.INVISIBLE);
            share.setVisibility(View.INVISIBLE);
        }
        else
            {
                copy.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
        }
    }

    public void changeForeword()
    {
        // Each call registers an observer of the sub-title list for mianTitle, tied to this
        // activity's lifecycle. The step forward happens only when the list has more than one
        // entry and the current id is below the last entry's id; for example, ids [5, 6, 7] with
        // page_id "6" step to 7.
        if (From.equals("MyMain"))
        {
            data.searchSubTitles(mianTitle).observe(this, titles -> {
                int dataSize = titles.size();
                int last_id = titles.get (dataSize - 1).getId ();
                int current_id = Integer.parseInt (page_id);
                if (dataSize > 1 && current_id < last_id)
                {
                    if (!_shardPre.isAdRemove ())
                    {
                        if ( mianTitle.trim ().equals (store_title)){
                            if (myTools.internetIsOn ()) {changeOpe ('+',current_id);}
                            else {
                                if (_shardPre.isSound ()) {_SuondEff.clickEff ();}
                                myTools.styleToast (getResources ().getString (R.string.InterNeed) , R.style.error_Toast);
                            }
                        }
                        else {changeOpe ('+',current_id);}
                    }
                    else {changeOpe ('+',current_id);}
                }
                else { myTools.styleToast (getResources ().getString (R.string.last_intem) , R.style.other_Toast); }
            });
        }
    }

    public void changeBackward()
    {
        // Mirror of changeForeword: it steps back only while the current id is above the id of the
        // first entry in the list.
        if (From.equals("MyMain"))
            data.searchSubTitles(mianTitle).observe(this, titles ->
            {
                  int dataSize = titles.size();
                  int first_id = titles.get(0).getId();
                  int current_id = Integer.parseInt(page_id);
                    if (dataSize > 1  && current_id > first_id )
                    {
                        if(!_shardPre.isAdRemove ())
                        {
                            if ( mianTitle.trim ().equals (store_title)){
                                if (myTools.internetIsOn ()) {changeOpe ('-',current_id);}
                                else {
                                    if (_shardPre.isSound ()) {_SuondEff.clickEff ();}
                                    myTools.styleToast (getResources ().getString (R.string.InterNeed) , R.style.error_Toast);
                                }
                            }
                            else {changeOpe ('-',current_id);}
                        }
                        else {changeOpe ('-',current_id);}
                    }

                    else { myTools.styleToast(getResources().getString(R.string.last_intem), R.style.other_Toast); }
            });
    }

    private void changeOpe(char operator ,int current_id)
    {
        // For example, '+' from 1 gives 42, from 43 gives 3947 and from 100 gives 101; '-' from 42
        // gives 1 and from 3947 gives 43. Any other operator leaves the id unchanged and only
        // renders the page again.
        int realNum=current_id;
        // page ids jump between 1 and 42 and between 43 and 3947
        if(operator=='-')
        {
            if(realNum==42)
            {realNum = 1;}
            else if(realNum==3947)
            {realNum = 43;}
            else {
                realNum = realNum - 1;
            }
        }
        else if(operator=='+')
        {
            if(realNum==1)
            {realNum = 42;}
            else if(realNum==43)
            {realNum = 3947;}
            else {
                realNum = realNum + 1;
            }
        }

        String num = String.valueOf(realNum);
        page_id="";
        page_id=num;
        // The new page is rendered in the current theme; the database read flags are not touched
        // here.
        if(readIsDark){Fill_BlackWebView();}
        else{Fill_LightWebView();}
    }

    private void EUR_Read()
    {
        // A default request that loads into the banner; it is only called from the Mobile Ads
        // initialization callback.
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewRead.loadAd(adRequest);
    }

    private String reDarkStyle()
    {
        // A stylesheet inserted only into the fixed-title pages in dark mode. It defines the say1,
        // say2, quran, quran1, blue, blue1 and thediv classes on a black body.
        return "<style type=\"text/css\">.say1{color:#CD390A;}.say2{color:#A609A4;}.quran1{color:#FD236E; }.quran{color:#00fd00; }.blue{color:#048DFA; }.blue1{color:#0C9E90; }body{color: #fcfcfc ;background-color :#000000; font-style: bold; font-family: \"Times New Roman\" ; Times; text-align:right; }.thediv{border: solid; border-width: 1pt; margin-left:25%;  margin-right:25%; padding: 3px;border-radius: 15px ; border-color:#131313; background-color :#222121;color:#DAD3D3;}.thediv:hover{    border: solid;    border-width: 1pt; margin-left:25%;  margin-right:25%; padding: 3px;     border-radius: 15px ;  border-color:#131313;  background-color :#222121 ; color: #fff ;}</style>";
    }

    private String reLightStyle()
    {
        // The light counterpart of reDarkStyle with the same classes; its .quran colour is also
        // rewritten by the replacements in Fill_LightWebView.
        return "<style type=\"text/css\">.say1{color:#CD390A;}.say2{color:#A609A4;}.quran1{color:#FD236E; }.quran{color:#00fd00; }.blue{color:#048DFA; }.blue1{color:#0C9E90; }body{color: black ; font-style: bold; font-family: \"Times New Roman\" ; Times; text-align:right; background-color:#fff; }.thediv{border: solid;border-width: 1pt;margin-left:25%;  margin-right:25%; padding: 3px;border-radius: 15px ; border-color:#fff; background-color :#F6F5F5;color:#89119E;}.thediv:hover{border: solid;border-width: 1pt;margin-left:25%;  margin-right:25%; padding: 3px;border-radius: 15px ;  border-color:#fff; color: #A406BF ; background-color :#F6F5F5 ;}</style>";
    }
}
