package reading;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Receives what the reader hands back when it closes. Kind 0: MainActivity; any other kind:
 * SuperActivity. Both only log it.
 */
public final class ReadingResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;

    public ReadingResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 0 -> Log.d("BUKActivity", "reading result: " + result.getResultCode());
            default -> Log.d("SuperActivityLogs", "reading result: " + result.getResultCode());
        }
    }
}
