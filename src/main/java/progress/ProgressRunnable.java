package progress;

import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Repeating UI step of the reader's audio player: moves the seek bar and shows the played time.
 */
public final class ProgressRunnable implements Runnable {
    public final ReadingActivity activity;
    public final int kind;

    public ProgressRunnable(ReadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default -> {
                activity.updateSeekBar();
                activity.binding.currentReadTime.setText(ReadingActivity.formatTime(activity.mediaPlayer.getCurrentPosition()));
            }
        }
    }
}
