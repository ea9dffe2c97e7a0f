/*
 * Once the MediaPlayer is prepared, shows its total duration formatted by
 * ReadingActivity.formatTime and enables the seek bar, so seeking becomes possible only after
 * preparation.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Runs when audio data is ready for playback.
 */
public final class ReadingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ReadingActivity activity;

    public ReadingPreparedListener(ReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.binding.durationText.setText(ReadingActivity.formatTime(activity.mediaPlayer.getDuration()));
        activity.binding.seekBar.setEnabled(true);
    }
}
