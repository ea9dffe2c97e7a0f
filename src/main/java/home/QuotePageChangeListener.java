/*
 * Recolours the home screen's page dots when the quotes pager selects a page. The selected dot
 * turns blue and every other dot turns dark grey.
 */
package home;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * Marks the quotes pager's current page among the home screen's dots.
 */
public final class QuotePageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SuperHomeFragment fragment;

    public QuotePageChangeListener(SuperHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The dots are read from the fragment on each call, so dot i must stand for page i. A
        // position past the last dot leaves all dots grey.
        TextView[] dots = fragment.dotViews;
        for (int i = 0; i < dots.length; i++) {
            // Passing a null theme reads each colour as declared in resources.
            dots[i].setTextColor(fragment.getResources().getColor(i == position ? R.color.gnt_blue : android.R.color.darker_gray, null));
        }
    }
}
