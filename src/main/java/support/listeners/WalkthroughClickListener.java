/*
 * Any click navigates from the clicked view's NavController along the
 * boarding-support-to-walkthrough action, passing no arguments.
 */
package support.listeners;

import android.view.View;

import androidx.navigation.Navigation;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

public final class WalkthroughClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigate(R.id.action_boardingSupportFragment_to_walkthroughFragment, null);
    }
}
