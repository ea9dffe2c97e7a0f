package home;

import android.content.Intent;
import android.view.View;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.MainActivity;

/**
 * Clicks of the home screen's cards: 1 "to the book" opens the book list, the others (0, 2, 3:
 * the target-story card, its image and its text) open the target stories (category 5).
 */
public final class HomeItemClickListener implements View.OnClickListener {
    public final SuperHomeFragment fragment;
    public final int action;

    public HomeItemClickListener(SuperHomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 1 -> fragment.startActivity(new Intent(fragment.requireContext(), MainActivity.class));
            default -> fragment.openMainStory(5);
        }
    }
}
