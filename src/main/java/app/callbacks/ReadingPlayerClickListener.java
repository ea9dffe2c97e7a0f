/*
 * Serves three reading-screen controls by action code: 0 shows the fullscreen helper at once, 1
 * toggles mute, and any other code toggles play and pause. Mute state lives in the activity's
 * muted flag and the player volume. Play state is reflected in isPlaying, in the progress runnable
 * on the activity's handler, and in the play button icon.
 */
package app.callbacks;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

import helpers.ContextHelper;

/**
 * Handles play/pause and music toggle interactions.
 */
public final class ReadingPlayerClickListener implements View.OnClickListener {
    public final ReadingActivity activity;
    public final int action;

    public ReadingPlayerClickListener(ReadingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> activity.fullscreenHelper.showImmediately();
            case 1 -> {
                // muted changes only when the player is non-null and setVolume does not throw, but
                // the button icon is set in every case.
                if (!activity.muted) {
                    try {
                        if (activity.mediaPlayer != null) {
                            activity.mediaPlayer.setVolume(0, 0);
                            activity.muted = true;
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    activity.binding.musicButton.setImageResource(R.drawable.i_music_on);
                } else {
                    try {
                        if (activity.mediaPlayer != null) {
                            activity.mediaPlayer.setVolume(1, 1);
                            activity.muted = false;
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                    activity.binding.musicButton.setImageResource(R.drawable.i_music_of);
                }
            }
            default -> {
                // Play and pause need a network connection. Without one, a toast is shown and the
                // player is not touched.
                if (ContextHelper.isNetworkAvailable(activity.getApplicationContext())) {
                    if (activity.mediaPlayer.isPlaying()) {
                        // Removing the progress runnable before pausing stops the seek bar from
                        // advancing while paused.
                        activity.handler.removeCallbacks(activity.progressRunnable);
                        activity.mediaPlayer.pause();
                        // isPlaying changes only once more than 1 percent is buffered. At 0 or 1
                        // it keeps its previous value.
                        if (activity.bufferedPercent > 1) activity.isPlaying = false;
                        activity.binding.playButton.setImageResource(R.drawable.ic_play_audio);
                    } else {
                        if (activity.bufferedPercent > 1) activity.isPlaying = true;
                        // updateSeekBar is called just before start so that position updates begin
                        // along with playback.
                        activity.updateSeekBar();
                        activity.mediaPlayer.start();
                        activity.binding.playButton.setImageResource(R.drawable.ic_puse_audio);
                    }
                } else {
                    activity.contextHelper.showToast(R.style.error_Toast, activity.getResources().getString(R.string.Inter_Play));
                }
            }
        }
    }
}
