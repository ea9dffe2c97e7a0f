/*
 * When playback finishes with a non-blank audio URL set, returns the player UI to its start: the
 * seek bar at zero, the play icon, and both time labels at 0:00.
 */
package app.callbacks;

import android.media.MediaPlayer;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Resets UI state after audio playback has finished.
 */
public final class ReadingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ReadingActivity activity;

    public ReadingCompletionListener(ReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        String audioPath = activity.audioUrl;
        // With a null or blank URL nothing is reset, and the player and flags keep their
        // end-of-track state.
        if (audioPath != null && !audioPath.trim().isEmpty()) {
            activity.binding.seekBar.setProgress(0);
            activity.binding.playButton.setImageResource(R.drawable.ic_play_audio);
            activity.binding.durationText.setText("0:00");
            activity.binding.positionText.setText("0:00");
            // After reset the MediaPlayer is idle, so it needs a new data source and preparation
            // before it can start again.
            activity.mediaPlayer.reset();
            activity.isPlaying = false;
            activity.bufferedPercent = 0;
        }
    }
}
