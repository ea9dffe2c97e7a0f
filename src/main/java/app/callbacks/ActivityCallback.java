package app.callbacks;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * The only work a() does is read a REQUEST_NONE constant. Type picks the class: 0 main, 1 reading,
 * any other value super.
 */
public final class ActivityCallback
        implements t8.c_2 {
    public final int type;

    public ActivityCallback(int i) {
        this.type = i;
    }

    @Override // t8.c_2
    public final void a() {
        switch (this.type) {
            case 0:
                int mainState = MainActivity.REQUEST_NONE;
                return;
            case 1:
                int readingState = ReadingActivity.REQUEST_NONE;
                return;
            default:
                int superState = SuperActivity.REQUEST_NONE;
                return;
        }
    }
}
