/*
 * Builds the main activity's pop-up dialogs: a profile creation form, a settings panel and a help
 * text box. The constructor stores the activity in ActRef, and every dialog reads the theme flag,
 * the preference store (preDataBase), the click sound, the click animation and the toast helper
 * through it. Settings switches write preferences or call back into the activity, and the
 * fullscreen switch restarts the activity. The private validators read input fields that
 * LoginDialog assigns, so they only work after LoginDialog has run.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.ReaderProfile;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.polyak.iconswitch.IconSwitch;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Dailogs {
    private Context context;
    private TextInputLayout textUserNameInput,
            textUserPassInput,textUserEmailInput;
    /**
     * Strong reference to the activity, used by every dialog method; it stays null when the
     * constructor gets a null or finishing activity.
     */
    private MainActivity ActRef;

    public Dailogs(Context context, MainActivity mainActivity) {
        this.context = context;
        // The weak reference is read back at once, so ActRef ends up holding the activity
        // directly; callers must pass a live, non-finishing activity, or later dialog calls reach
        // a null ActRef.
        WeakReference<MainActivity> mainActivityWeakReference = new WeakReference<>(mainActivity);
        MainActivity weakActivity = mainActivityWeakReference.get();
        if (weakActivity != null && !weakActivity.isFinishing()) {
            ActRef = weakActivity;
        }
    }
    //***********************create profile dailog**********************
    public void LoginDialog() {
        Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.login_profile_layout);
        ConstraintLayout constraintLayout;
        Button register;
        ImageView close;
        constraintLayout = mDialog.findViewById(R.id.profile_container_dialog);
        // These fields are reassigned each time the form opens, and the validators always read the
        // most recently opened form.
        textUserNameInput = mDialog.findViewById(R.id.userName_user_login_txt);
        textUserPassInput = mDialog.findViewById(R.id.first_password_user_login_txt);
        textUserEmailInput = mDialog.findViewById(R.id.email_user_login_txt);
        close = mDialog.findViewById(R.id.close_login_dailog_iv);
        pic = mDialog.findViewById(R.id.user_pictucr_iv);
        register = mDialog.findViewById(R.id.btn_register);
        //Set the backgrounds for the current theme
        if (ActRef.isDarkMode) {
            constraintLayout.setBackgroundResource(R.drawable.card_bg_dark);
            register.setBackgroundResource(R.drawable.card_bg_dark);
        } else {
            constraintLayout.setBackgroundResource(R.drawable.card_bg);
            register.setBackgroundResource(R.drawable.background_white_style);
        }
        pic.setImageResource(R.drawable.profile);
        pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                // Tapping the picture hands over to the activity's gallery opener; the chosen
                // image is not handled in this method.
                ActRef.openGalary();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mDialog.cancel();
            }
        });
        register.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                register.startAnimation(ActRef.click);
                // Uses the non-short-circuit | so all three validators run and each invalid field
                // shows its own error, instead of stopping at the first failure.
                if (!validateName() | !validateEmail() | !validatePass()) {
                    return;
                }
                // Values are read untrimmed here, while the validators trim, so leading or
                // trailing spaces are kept in the saved profile.
                String userName = textUserNameInput.getEditText().getText().toString();
                String userEmail = textUserEmailInput.getEditText().getText().toString();
                String userPass = textUserPassInput.getEditText().getText().toString();
                if(!(userEmail.contains("@") && userEmail.contains(".com"))){
                    userEmail = "".concat("user@mail.example");
                    if(ActRef.preDataBase.isSound()){
                        ActRef.ClickSound.clickEff();
                    }
                }
                // New profiles start with a fixed image path, a fixed Arabic status message and
                // "0" as the last field.
                ReaderProfile readerProfile = new ReaderProfile(userName,userEmail,userPass, "path", "لم تقرا اي باب بعد!", "0");
                // The id is always 1, so every registration sends the same id to
                // UpdateUserProfile.
                readerProfile.setId(1);
                ActRef.viewModel.UpdateUserProfile(readerProfile);
                ActRef.tools.styleToast(context.getResources().getString(R.string.create), R.style.other_Toast);
                mDialog.cancel();
            }
        });
        mDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own drawable backgrounds show;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(mDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }
    /**
     * Public image view from the latest login dialog; null until LoginDialog has run.
     */
    public CircleImageView pic;

    //******************** validation process section**********************
    private boolean validateEmail() {
        List<Character> stringChar = new ArrayList<>();
        String emailInput = this.textUserEmailInput.getEditText().getText().toString().trim();
        // Each space-separated token contributes only its first character, so the two-letter
        // tokens add just their leading letter.
        String arrAlphabet[] = ("إ " + "لإ " + "لآ " + "ة " + "ا " + "أ " + "ب " + "ت " + "ث " + "ج " + "ح " + "خ " + "د " + "ذ " + "ر " + "ز " + "س " + "ش " + "ص " + "ض " + "ط " + "ظ " + "ع " + "غ " + "ف " + "ق " + "ك " + "ل " + "م " + "ن " + "ه " + "و " + "ي " + "ى " + "ئ").split(" ");
        for (String s : arrAlphabet)
            stringChar.add(s.trim().toLowerCase().charAt(0));
        boolean isFoundChar = false;
        for (char c : stringChar) {
            if (emailInput.contains(String.valueOf(c))) {
                isFoundChar = true;
                break;
            }
        }
        // The empty check comes first, so an empty field reports the empty-field error rather than
        // the letter error.
        if (emailInput.isEmpty()) {
            this.textUserEmailInput.setError(context.getResources().getString(R.string.empty_filed_error));
            return false;
        } else if (isFoundChar) {
            this.textUserEmailInput.setError(context.getResources().getString(R.string.other_letter_error));
            return false;
        } else {
            this.textUserEmailInput.setError(null);
            return true;
        }
    }
    private boolean validateName() {
        String nameInput = this.textUserNameInput.getEditText().getText().toString().trim();
        if (nameInput.isEmpty()) {
            this.textUserNameInput.setError(context.getResources().getString(R.string.empty_filed_error));
            return false;
        } else if (nameInput.length() > 20) {
            this.textUserNameInput.setError(context.getResources().getString(R.string.num_less_error));
            return false;
        } else {
            this.textUserNameInput.setError(null);
            return true;
        }
    }
    private boolean validatePass() {
        String val = this.textUserPassInput.getEditText().getText().toString().trim();
        // The only rule is that the trimmed password is not empty; a password of spaces fails.
        if (val.isEmpty()) {
            this.textUserPassInput.setError(context.getResources().getString(R.string.empty_filed_error));
            return false;
        } else {
            this.textUserPassInput.setError(null);
            return true;
        }
    }
    //**********Settings Dailog*********
    public void openSettings(boolean isBuyed) {
        Dialog dialog =new Dialog(context, R.style.AppDialogAni);
        dialog.setContentView(R.layout.settings_layout);
        ImageView close,rate,email;
        ImageView faceComm;
        CardView bg;
        Button adsRemove;
        IconSwitch dark_theme_switch,fullscreenSwitch,soundSwitch;
        //***************findviews**************
        bg=dialog.findViewById(R.id.settings_container_dialog);
        close = dialog.findViewById(R.id.close_login_dailog_iv);
        dark_theme_switch = dialog.findViewById(R.id.mode_switch_s);
        soundSwitch = dialog.findViewById(R.id.mutesound_switcher_s);
        fullscreenSwitch = dialog.findViewById(R.id.fav_remover_switch_s);
        rate = dialog.findViewById(R.id.settings_rating_btn);
        email = dialog.findViewById(R.id.settings_email_btn);
        faceComm = dialog.findViewById(R.id.settings_facebook_btn);
        adsRemove = dialog.findViewById(R.id.buy_app_s);

        //************Switcher clicks**************
        //Dark Mode
        if(ActRef.preDataBase.isDark()){
            bg.setBackgroundResource(R.drawable.card_bg_dark);
            dark_theme_switch.setBackgroundColor(ActRef.getResources().getColor(R.color.content_text_color));
            soundSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.content_text_color));
            fullscreenSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.content_text_color));
            adsRemove.setBackgroundResource(R.drawable.just_card_bg_dark);

        }else {
            adsRemove.setBackgroundResource(R.drawable.just_card_bg);
            bg.setBackgroundResource(R.drawable.just_card_bg);
            dark_theme_switch.setBackgroundColor(ActRef.getResources().getColor(R.color.view_shadow_start_color));
            soundSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.view_shadow_start_color));
            fullscreenSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.view_shadow_start_color));
        }
        // LEFT means light theme and RIGHT dark theme; the position is set before any listener is
        // attached, so restoring it runs none of the handlers below.
        if(!ActRef.preDataBase.isDark()){
            dark_theme_switch.setChecked(IconSwitch.Checked.LEFT);
        }else {
            dark_theme_switch.setChecked(IconSwitch.Checked.RIGHT);
        }
        IconSwitch.CheckedChangeListener checkedChangeListener;
        dark_theme_switch.setCheckedChangeListener(checkedChangeListener = new IconSwitch.CheckedChangeListener() {
            @Override
            public void onCheckChanged(IconSwitch.Checked current) {
                if(ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                switch (current) {
                    case LEFT:
                        // The flag is set before changeDarkTheme runs, so the activity sees the
                        // new mode; the dialog's views are then restyled by hand to match.
                        ActRef.isDarkMode=false;
                        ActRef.changeDarkTheme();
                        adsRemove.setBackgroundResource(R.drawable.just_card_bg);
                        bg.setBackgroundResource(R.drawable.just_card_bg);
                        dark_theme_switch.setBackgroundColor(ActRef.getResources().getColor(R.color.view_shadow_start_color));
                        fullscreenSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.view_shadow_start_color));
                        soundSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.view_shadow_start_color));
                        break;
                    case RIGHT:
                        ActRef.isDarkMode=true;
                        ActRef.changeDarkTheme();
                        adsRemove.setBackgroundResource(R.drawable.just_card_bg_dark);
                        bg.setBackgroundResource(R.drawable.card_bg_dark);
                        fullscreenSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.content_text_color));
                        dark_theme_switch.setBackgroundColor(ActRef.getResources().getColor(R.color.content_text_color));
                        soundSwitch.setBackgroundColor(ActRef.getResources().getColor(R.color.content_text_color));
                        break;
                }
            }

        });
        //Sound of the app callback
        if(ActRef.preDataBase.isSound()){
            // For sound, LEFT means on and RIGHT means muted, again set before the listener is
            // attached.
            soundSwitch.setChecked(IconSwitch.Checked.LEFT);
        }else {
            soundSwitch.setChecked(IconSwitch.Checked.RIGHT);
        }
        soundSwitch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
            @Override
            public void onCheckChanged(IconSwitch.Checked current) {
                switch (current) {
                    case LEFT:
                        // Sound is enabled first, so the confirmation click plays even when sound
                        // was just off; muting plays no click.
                        ActRef.preDataBase.setSound(true);
                        ActRef.ClickSound.clickEff();
                        ActRef.tools.styleToast(context.getResources().getString(R.string.sound_on), R.style.other_Toast);
                        break;
                    case RIGHT:
                        ActRef.preDataBase.setSound(false);
                        ActRef.tools.styleToast(context.getResources().getString(R.string.sound_muted), R.style.other_Toast);
                        break;
                }
            }
        });
        // LEFT means fullscreen on, RIGHT off, restored before the listener is attached.
        if(ActRef.preDataBase.isFullscreen()){
            fullscreenSwitch.setChecked(IconSwitch.Checked.LEFT);
        }else {
            fullscreenSwitch.setChecked(IconSwitch.Checked.RIGHT);
        }
        fullscreenSwitch.setCheckedChangeListener(new IconSwitch.CheckedChangeListener() {
            @Override
            public void onCheckChanged(IconSwitch.Checked current) {
                switch (current) {
                    case LEFT:
                        ActRef.preDataBase.setFullscreen(true);
                        ActRef.tools.styleToast(context.getResources().getString(R.string.fullscreen), R.style.other_Toast);
                        break;
                    case RIGHT:
                        ActRef.preDataBase.setFullscreen(false);
                        ActRef.tools.styleToast(context.getResources().getString(R.string.ex_fullscreen), R.style.other_Toast);
                        break;
                }
                // dismiss is used rather than cancel, so the cancel listener below does not run;
                // the activity is then finished and started again so the new fullscreen preference
                // takes effect in a fresh instance.
                dialog.dismiss();
                ActRef.finish();
                ActRef.startActivity(new Intent(context,MainActivity.class));
            }
        });
        //*************clicks************
        faceComm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                faceComm.startAnimation(ActRef.click);
                ActRef.tools.OpenFacebookPage(true);
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rate.startAnimation(ActRef.click);
                if(ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                ActRef.tools.AppRating();
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                email.startAnimation(ActRef.click);
                if(ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                ActRef.tools.sendEmail();
            }
        });

        // When already bought, the button is disabled and relabelled; the click handler also
        // checks isBuyed, so no purchase starts in that case.
        if(isBuyed){
            adsRemove.setEnabled(false);
            adsRemove.setText(context.getResources().getString(R.string.removed_ads_don));
        }else {
            adsRemove.setEnabled(true);
        }
        adsRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adsRemove.startAnimation(ActRef.click);
                if(ActRef.preDataBase.isSound()){
                    ActRef.ClickSound.clickEff();
                }
                try {
                    if (!isBuyed){
                        ActRef.PurchaseTheApp();
                    }
                }
                catch (Exception ex){
                    // Any exception from the purchase call is shown as an error toast with its
                    // message instead of propagating out of the click handler.
                    ActRef.tools.styleToast(ex.getMessage(),R.style.error_Toast);
                }
            }
        });
        //**************close button*****************
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Runs only on cancel (close button or back press, since outside touches are disabled),
        // not on dismiss; in dark mode it sets the app-wide night mode, and in light mode it
        // changes nothing.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(ActRef.isDarkMode){
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Reads the bundled help.txt asset and shows it as HTML in an alert dialog built on the
     * activity.
     */
    public void help() {
        try {
            InputStream is = context.getAssets().open("help.txt");
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader reader = new BufferedReader(isr);
            StringBuilder all = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // A newline is appended to each line, but Html.fromHtml treats newlines as plain
                // whitespace, so line breaks in the file need HTML tags to show.
                all.append(line + "\n");
            }
            reader.close();
            AlertDialog.Builder builder = new AlertDialog.Builder(ActRef);
            builder.setTitle(R.string.help);
            builder.setIcon(R.drawable.i_help);
            builder.setMessage(Html.fromHtml(all + ""));
            // The handler is empty; the alert closes itself when the button is pressed.
            builder.setNegativeButton(R.string.dilog_close, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                }
            }).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
