/*
 * Mirrors the player's buffering percentage onto the seek bar's secondary progress and into
 * bufferedPercent, which other reading callbacks compare and reset.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Tracks buffering progress for stream loading.
 */
public final class ReadingBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final ReadingActivity activity;

    public ReadingBufferingListener(ReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        activity.binding.seekBar.setSecondaryProgress(percent);
        activity.bufferedPercent = percent;
    }
}
