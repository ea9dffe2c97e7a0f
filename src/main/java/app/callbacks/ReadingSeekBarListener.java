/*
 * Seeks the activity's MediaPlayer only when the user lifts a finger from the seek bar. Progress
 * changes and touch starts are ignored.
 */
package app.callbacks;

import android.util.Log;
import android.widget.SeekBar;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Manages touch interactions with the seek bar.
 */
public final class ReadingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ReadingActivity activity;

    public ReadingSeekBarListener(ReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            int totalDuration = activity.mediaPlayer.getDuration();
            // Progress is a percentage. The duration is divided by 100 first in integer math and
            // then scaled, so a duration of 215450 ms at progress 40 gives 2154 × 40 = 86160 ms.
            int currentPosition = totalDuration / 100 * seekBar.getProgress();
            activity.mediaPlayer.seekTo(currentPosition);
            activity.binding.positionText.setText(ReadingActivity.formatTime(activity.mediaPlayer.getCurrentPosition()));
        } catch (Exception e) {
            Log.d("track", "seekBar Touch");
        }
    }
}
