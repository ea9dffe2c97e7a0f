/*
 * Splash screen shown before MainActivity. It applies the stored dark preference, which also turns
 * on app-wide night mode. It then waits 3000 ms with a progress bar on first start, or 1000 ms
 * without it, before opening MainActivity and finishing.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKTools.shardPre;

public class Intro extends AppCompatActivity {

    /**
     * Delay in milliseconds before MainActivity opens; set below from the first-start preference.
     */
    int go = 1000;
    public shardPre shardPre;
    /**
     * Kept as a field so onDestroy can cancel the pending launch.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro);
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        shardPre = new shardPre(this);
        LinearLayout linearLayout = findViewById(R.id.icon_holder);
        TextView textView = findViewById(R.id.book_intro);
        if (shardPre.isDark()) {
            linearLayout.setBackgroundResource(R.drawable.just_card_bg_dark);
            // Night mode set here applies app-wide, so later screens start in dark mode as well.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));

        } else {

            textView.setTextColor(getResources().getColor(R.color.colorGreenLight));
        }

        ProgressBar progressBar = findViewById(R.id.progressBar);

        if (shardPre.isFirstStart())
            go = 3000;
        else {
            go = 1000;
            progressBar.setVisibility(View.GONE);
        }


        Typeface face = Typeface.createFromAsset(getAssets(), "Hacen Promoter Md.ttf");
        textView.setTypeface(face);

        // Finishing after starting MainActivity removes the splash from the back stack, so Back
        // does not return to it.
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Intro.this, MainActivity.class));
                        finish();
                    }
                }, go);
    }

    @Override
    protected void onDestroy() {
        // A splash that is left or recreated before its delay ends starts nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
