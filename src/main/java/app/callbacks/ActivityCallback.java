/*
 * Counterpart of ActivityAction that holds no activity reference, so it can be handed to the ads
 * SDK as an initialization listener without starting any ad load.
 */
package app.callbacks;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The only work onInitializationComplete does is read a constant. Type picks the class: 0 main,
 * 1 reading, any other value super.
 */
public final class ActivityCallback
        implements OnInitializationCompleteListener {
    /**
     * Final, so an instance takes the same branch on every call; negative values behave like any
     * other non-0, non-1 value.
     */
    public final int type;

    public ActivityCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.type) {
            case 0:
                int mainState = MainActivity.REQUEST_NONE;
                return;
            case 1:
                int readingState = ReadingActivity.DEFAULT_FLAG;
                return;
            default:
                int superState = SuperActivity.DEFAULT_STATE;
                return;
        }
    }
}
