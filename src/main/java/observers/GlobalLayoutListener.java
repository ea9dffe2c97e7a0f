package observers;

import android.view.ViewTreeObserver;

import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;
import com.cyvanix.hassan.nova.sahihalbukhri.ReadingActivity;

/**
 * Global-layout handlers of several screens. Kind 2: the reader's banner container has its first
 * layout, so its banner can be sized; it loads at once when ads may be requested.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public GlobalLayoutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 1 -> {
                // The book list's banner container has its first layout: the banner loads now if
                // the ads SDK has started, else initAds loads it once it starts.
                MainActivity activity = (MainActivity) owner;
                if (!activity.bannerPending.getAndSet(true) && activity.adsInitStarted.get()) {
                    activity.loadBannerAd();
                }
            }
            case 2 -> {
                ReadingActivity activity = (ReadingActivity) owner;
                if (!activity.bannerPending.getAndSet(true) && activity.consentManager.canRequestAds()) {
                    activity.loadBanner();
                }
            }
        }
    }
}
