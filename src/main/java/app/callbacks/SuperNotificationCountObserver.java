/*
 * Keeps a count badge in step with an observed list. On each change, the list size is stored in
 * SuperActivity.listCount, then the container is shown with the count when positive or hidden when
 * the list is empty. Any exception while reading the list or updating the views is caught and
 * dropped.
 */
package app.callbacks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

import java.util.List;
import java.util.Locale;

/**
 * Observes list updates and refreshes the count badge.
 */
public final class SuperNotificationCountObserver implements Observer {
    public final SuperActivity activity;
    public final RelativeLayout container;
    public final TextView counter;

    public SuperNotificationCountObserver(SuperActivity activity, RelativeLayout container, TextView counter) {
        this.activity = activity;
        this.container = container;
        this.counter = counter;
    }

    @Override
    public void onChanged(Object obj) {
        // The observer is raw-typed, so the emitted value is cast to a list. A null value makes
        // size throw inside the try, and that exception is dropped.
        final List<Object> notifications = (List<Object>) obj;
        final SuperActivity activity = this.activity;
        try {
            final int count = notifications.size();
            activity.listCount = count;
            try {
                String visibleText = "";
                if (count > 0) {
                    container.setVisibility(View.VISIBLE);
                    container.setBackgroundResource(R.drawable.notifi_num);
                    // %2d pads to two characters with a leading space, so 7 becomes " 7" while 12
                    // stays "12".
                    visibleText = String.format(Locale.getDefault(), "%2d", count);
                } else {
                    // INVISIBLE keeps the badge's layout space, and the text is then set to empty.
                    container.setVisibility(View.INVISIBLE);
                }
                counter.setText(visibleText);
            } catch (Exception exception) {
                exception.fillInStackTrace();
            }
        } catch (Exception exception) {
            exception.fillInStackTrace();
        }
    }
}
