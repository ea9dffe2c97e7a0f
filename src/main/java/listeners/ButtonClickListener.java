package listeners;

import android.content.Intent;
import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.support.SuperSupportFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * The support screen's buttons, by kind: 0 shares the app, 1 to 4 buy the package of that button
 * (bronze, diamond, golden, special). A package not yet loaded buys nothing.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final SuperSupportFragment fragment;
    public final int kind;

    public ButtonClickListener(SuperSupportFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_app_text));
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.just_share)));
            }
            case 1 -> fragment.buyPackage(fragment.purchasePackage1);
            case 2 -> fragment.buyPackage(fragment.purchasePackage2);
            case 3 -> fragment.buyPackage(fragment.purchasePackage3);
            case 4 -> fragment.buyPackage(fragment.purchasePackage4);
        }
    }
}
