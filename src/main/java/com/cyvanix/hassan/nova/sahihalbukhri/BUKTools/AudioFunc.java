/*
 * Keeps a context and fields for a media player, seek bar, elapsed and total time labels and a
 * handler, and formats millisecond durations as clock text through a private helper.
 */
package com.cyvanix.hassan.nova.sahihalbukhri.BUKTools;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;
import android.widget.TextView;

public class AudioFunc {
    private Context context;
    private SeekBar seekBar;
    private TextView currentTime,totalTime;
    private Handler mHandler = new Handler();
    private MediaPlayer mMediaPlayer;
    private boolean isPlaying = false;

    public AudioFunc(Context context) {
        this.context = context;
    }
    /**
     * Splits the duration into whole hours, minutes and seconds and pads only seconds to two
     * digits: 3725000 ms gives 1 hour, 2 minutes, 5 seconds and returns "1:2:05", while 65000 ms
     * has no hour part and returns "1:05".
     */
    private String MilliSecondTimer(long milliSeconds) {
        // Convert total duration into time
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        String finalTimerString = "";
        String secondsString = "";
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        // return timer string
        return finalTimerString;
    }
    public void startRead(String url) {
    }
    public void setUrl(String url) {
    }
    public void stopRead(String url) {
    }
    public void DestroyRead(String back) {
    }
}
