package clicks;

import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.SuperActivity;

/**
 * Clicks on views of an activity's toolbar, by kind. Kind 2: SuperActivity's bookmark icon opens
 * the bookmarks screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final View view;

    public ViewClickListener(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 2 -> ((SuperActivity) owner).openBookmarks();
        }
    }
}
