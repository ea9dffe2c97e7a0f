/*
 * Plays one short click sound through a SoundPool held in static fields and shared by all
 * instances. Each new instance releases the previous pool and loads the clip into a fresh one, and
 * clickEff and distoryMusic act on whichever pool was built last.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

public class SuondEff {
    /**
     * With one stream, starting a click while another is still playing stops the older one.
     */
    private static final int SOUND_POOL_MAX = 1;
    private static SoundPool soundPool;
    private static int clickSoundId;

    public SuondEff(Context context) {
        // The pool is shared: the one an earlier instance made is released first.
        if (soundPool != null) soundPool.release();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
             soundPool = new SoundPool.Builder()
                    .setMaxStreams(SOUND_POOL_MAX)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }
        // Loading is asynchronous, so a clickEff call before loading finishes plays nothing.
        clickSoundId = soundPool.load(context, R.raw.button_click, 1);
    }

    public void clickEff() {
        // Plays once at full volume on both channels, with no looping and at normal rate.
        soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * Releases the shared pool, which also affects every other instance.
     */
    public void distoryMusic() {
        soundPool.release();
    }

}
