/*
 * Serves the app's screens with shared helpers: reading hadith pages stored as HTML assets and
 * turning them into plain text to return, copy to the clipboard or share; opening social, store
 * and email intents; checking connectivity; and showing an about dialog. Each constructor stores
 * the Context and a weak reference to its calling screen. Only the MainActivity constructor also
 * sets the strong ActRef and loads the two typefaces. The intent and dialog methods all go through
 * ActRef, so they need an instance built with a MainActivity. The three asset readers share one
 * path pattern and one line-joining rule.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.muddzdev.styleabletoast.StyleableToast;
import com.cyvanix.hassan.nova.sahihalbukhri.Favorite;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.Reading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.Objects;

public class Tools {
    // Contexts
    private Context context;
    // Activity References
    private WeakReference<Favorite> weakFavorite;
    /**
     * Weak references let the screens be collected, but ActRef below still holds the MainActivity
     * strongly for as long as this object lives.
     */
    private WeakReference<MainActivity> weak;
    private WeakReference<Reading> weakReading;
    // Main Reference
    private MainActivity ActRef;
    // Booleans
    private boolean internetConnect;
    // TypeFaces
    private Typeface typefaces0, kufi;

    /**
     * Null unless the instance was built with a MainActivity that was not finishing at
     * construction time; the same holds for getKufi.
     */
    public Typeface getTypefaces0() {
        return typefaces0;
    }
    public Typeface getKufi() {
        return kufi;
    }

    // Constructors
    public Tools(Context context, MainActivity activity) {
        this.context = context;
        weak = new WeakReference<>(activity);
        MainActivity mainActivity = weak.get();
        // ActRef and both fonts are set only on this branch, so a finishing or already collected
        // activity leaves them null.
        if (mainActivity != null && !mainActivity.isFinishing()) {
            ActRef = mainActivity;
            // TypeFaces
            typefaces0 = Typeface.createFromAsset(this.context.getAssets(), "Hacen Promoter Md.ttf");
            kufi = Typeface.createFromAsset(this.context.getAssets(), "kufi.ttf");
        }
    }

    /**
     * Leaves ActRef and the typefaces null, so an instance built this way can only use the
     * context-based methods: the asset readers, styleToast and internetIsOn.
     */
    public Tools(Context context, Reading reading) {
        this.context = context;
        weakReading = new WeakReference<>(reading);
        Reading mainActivity = weakReading.get();
        if(mainActivity != null && mainActivity.isFinishing()) {

        }
    }

    public Tools(Context context, Favorite favorite) {
        this.context = context;
        weakFavorite = new WeakReference<>(favorite);
        Favorite mainActivity = weakFavorite.get();
        if(mainActivity != null && mainActivity.isFinishing()) {

        }
    }

    public String TheHoleHadisInNotification(String page) {

        // Get Text From Asset File
        StringBuilder button_text = new StringBuilder();
        try {
            // The page argument is spliced into the asset path, so page "7" opens
            // html/page_7.html. A missing asset throws IOException, which is caught below, and the
            // result then holds only the text read before the failure.
            InputStream inputStream = context.getAssets().open("html/page_" + page + ".html");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader buff = new BufferedReader(inputStreamReader);
            String line;
            while ((line = buff.readLine()) != null) {
                // A space replaces each line break so words on adjacent lines do not run together
                // once HTML whitespace is collapsed.
                button_text.append(line + " ");
            }
            buff.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String Hadis = button_text + "";
        TextView html_to_read = new TextView(context);
        // Html.fromHtml turns tags and entities into styled text, and reading it back through
        // getText().toString() drops the styling, leaving plain text.
        html_to_read.setText(Html.fromHtml(Hadis));
        return html_to_read.getText().toString();

    }

    /**
     * The type argument is a style resource id, for example R.style.other_Toast as passed by
     * clipboard.
     */
    public void styleToast(String message, int type) {
        StyleableToast.makeText(context, message,type).show();
    }

    /**
     * isPage picks the web URL for the page or for the personal profile; that URL is also the
     * fallback when the app is absent.
     */
    public void OpenFacebookPage(boolean isPage) {
        String urlPage;
        if (isPage) {
            urlPage = "https://www.facebook.com/" + "examplepage/";
        } else {
            urlPage = "https://www.facebook.com/" + "example.person/";
        }
        String _id = "examplepage/";
        String urlFacebookApp = "fb://page/" + _id;
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which sends control to the browser fallback in the catch block.
            int versionCode = ActRef.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                Uri uri = Uri.parse("fb://facewebmodal/f?href=" + urlPage);
                ActRef.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                if (isPage) {
                    Uri uri = Uri.parse(urlFacebookApp);
                    ActRef.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            ActRef.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlPage)));
        }
    }

    public void OpenTwitterAccount() {
        String user = "exampleBookAccount";
        try {
            ActRef.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("twitter://user?screen_name=" + user)));
        } catch (Exception e) {
            ActRef.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/#!/" + user)));
        }
    }

    public void AppRating() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sahihalbukhri"));
        // Checking resolveActivity first means a device with no browser or store app does nothing
        // here instead of throwing.
        if (intent.resolveActivity(ActRef.getPackageManager()) != null) {
            ActRef.startActivity(intent);
        }
    }

    public void moreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=EXAMPLE+DEVELOPER"));
        if (intent.resolveActivity(ActRef.getPackageManager()) != null) {
            ActRef.startActivity(intent);
        }
    }

    /**
     * The message/rfc822 type limits the chooser to email clients, and the subject is taken from
     * the app name.
     */
    public void sendEmail() {
        String[] TO = {"contact@mail.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, ActRef.getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "السلام عليكم ورحمة الله وبركاته :");
        emailIntent.setType("message/rfc822");
        if (emailIntent.resolveActivity(ActRef.getPackageManager()) != null) {
            ActRef.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        }
    }

    public void ShareApp() {
        Intent shareApp = new Intent(Intent.ACTION_SEND);
        shareApp.setType("text/plain");
        shareApp.putExtra(Intent.EXTRA_TEXT, ActRef.getString(R.string.share_app_text));
        if (shareApp.resolveActivity(ActRef.getPackageManager()) != null) {
            ActRef.startActivity(Intent.createChooser(shareApp, "مشاركة التطبيق"));
        }
    }

    /**
     * Needs only the context, so it works with any constructor.
     */
    public boolean internetIsOn() {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connManager != null) {
            networkInfo = connManager.getActiveNetworkInfo();
        }
        // The result is also kept in internetConnect. A connection still being set up counts as
        // on.
        internetConnect = (networkInfo != null && networkInfo.isConnectedOrConnecting());
        return internetConnect;
    }


    /**
     * Builds a fresh dialog on each call from the me_info layout, styled with AppDialogAni and
     * attached to ActRef.
     */
    public void openAbout() {
        final Dialog about_me = new Dialog(ActRef,R.style.AppDialogAni);
        about_me.setContentView(R.layout.me_info);
        // Image Btn
        final ImageView faceImage, moreImage, twitterImage, yahooImage;
        // Layout
        final LinearLayout layout;
        twitterImage = about_me.findViewById(R.id.me_twitter_btn);
        faceImage = about_me.findViewById(R.id.me_facebook_btn);
        moreImage = about_me.findViewById(R.id.me_more_btn);
        yahooImage = about_me.findViewById(R.id.me_yahoo_btn);
        layout = about_me.findViewById(R.id.me_contain);
        // Change The Layout Background
        if (ActRef.preDataBase.isDark()) {
            layout.setBackgroundResource(R.drawable.card_bg_dark);
        }
        // Each of the four buttons follows the same order: play the shared click animation, play
        // the click sound if enabled, then launch. Twitter opens the account, Facebook opens the
        // profile (false), more opens the developer store page, and yahoo opens the email compose
        // screen.
        twitterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                twitterImage.startAnimation(ActRef.click);
                // Click Sound
                if (ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                OpenTwitterAccount();
            }
        });

        faceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                faceImage.startAnimation(ActRef.click);
                // Click Sound
                if (ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                // Passing false targets the personal profile URL, which the app branch opens only
                // on newer Facebook versions.
                OpenFacebookPage(false);
            }
        });

        moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moreImage.startAnimation(ActRef.click);
                // Click Sound
                if (ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                moreApps();
            }
        });

        yahooImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yahooImage.startAnimation(ActRef.click);
                // Click Sound
                if (ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                sendEmail();
            }
        });

        // requireNonNull throws if the dialog has no window. The transparent window background
        // lets only the layout's own background show, without the default dialog frame.
        Objects.requireNonNull(about_me.getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        about_me.show();
    }


    /**
     * Repeats the asset-reading steps of TheHoleHadisInNotification, then copies a labelled text
     * instead of returning it.
     */
    public void clipboard(String page, String hadis_name) {

        // Get Text From Asset File And apply to hadis
        StringBuilder button_text = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open("html/page_" + page + ".html");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader buff = new BufferedReader(inputStreamReader);
            String line;
            while ((line = buff.readLine()) != null) {
                button_text.append(line + " ");
            }
            buff.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String Hadis = button_text + "";
        TextView html_to_read = new TextView(context);
        // Neither TextView is ever attached to a layout, so the INVISIBLE calls below have no
        // visible effect; the views only carry text.
        TextView name_hadis = new TextView(context);
        name_hadis.setText(hadis_name);
        html_to_read.setText(Html.fromHtml(Hadis));
        name_hadis.setVisibility(View.INVISIBLE);
        html_to_read.setVisibility(View.INVISIBLE);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the clip_board string. Its body is the one_door string, a
        // newline, a space and the hadith name, another newline, then the body trimmed of the
        // leading and trailing spaces left by line joining.
        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.clip_board),
                context.getResources().getString(R.string.one_door) + "\n" +
                        " " + name_hadis.getText().toString() +
                        "\n" + html_to_read.getText().toString().trim());
        clipboard.setPrimaryClip(clip);
        // Confirms the copy with the other_Toast style, only after the clip has been set.
        styleToast(context.getString(R.string.copy_text_to_clipboard), R.style.other_Toast);
    }

    /**
     * HadisPlace plays the same role as page above and picks html/page_<HadisPlace>.html.
     */
    public void shareTextMain(String HadisPlace) {
        // Get Text From Asset File And apply to hadis
        StringBuilder button_text = new StringBuilder();
        try {
            InputStream inputStream = context.getAssets().open("html/page_" + HadisPlace + ".html");
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader buff = new BufferedReader(inputStreamReader);
            String line;
            while ((line = buff.readLine()) != null) {

                // Chained appends build the same text as the concatenation used in the other two
                // readers.
                button_text.append(line).append(" ");
            }
            buff.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // html tags is here
        String Hadis = button_text + "";
        TextView html_to_read = new TextView(context);

        // real place to read
        html_to_read.setText(Html.fromHtml(Hadis));
        // The shared text is the markup-free body, not trimmed, so it keeps the trailing space
        // from the last line.
        Intent sharePlainText = new Intent(Intent.ACTION_SEND);
        sharePlainText.setType("text/plain");
        sharePlainText.putExtra(Intent.EXTRA_TEXT,
                html_to_read.getText().toString());
        html_to_read.setVisibility(View.GONE);

        // Launched through context, not ActRef, so this works with any constructor. It does
        // nothing when no app accepts plain text.
        if (sharePlainText.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(sharePlainText,
                    context.getResources().getString(R.string.just_share)));
        }

    }

}
