package clicks;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * Button taps, by kind. Kind 5: the walkthrough's finish button goes on to the progress page.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // 3: the chapter list's back goes up to the book list; 4: the book list's back leaves
            // the books as the back key does; 6: the download dialog's "no" closes it.
            case 3 -> NavHostFragment.findNavController((Fragment) owner).navigateUp();
            case 4 -> ((Fragment) owner).requireActivity().onBackPressed();
            case 6 -> ((Dialog) owner).dismiss();
            case 5 -> NavHostFragment.findNavController((Fragment) owner).navigate(R.id.action_walkthroughFragment_to_userProgressFragment);
        }
    }
}
