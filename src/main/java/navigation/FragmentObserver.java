package navigation;

import androidx.lifecycle.Observer;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment.MainSubTitlesFragment;

import java.util.List;

/**
 * The chapter list's live data. Kind 0: the rows of a search, 1: the saved favorites (checked for
 * duplicates before a save), 2: the rows of the book.
 */
public final class FragmentObserver implements Observer<List> {
    public final MainSubTitlesFragment fragment;
    public final int kind;

    public FragmentObserver(MainSubTitlesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(List list) {
        switch (kind) {
            case 0 -> {
                fragment.searchResults = list;
                fragment.adapter.submitList(list);
                fragment.showNotFound();
            }
            case 1 -> fragment.cachedItems = list;
            case 2 -> {
                fragment.searchResults = list;
                fragment.adapter.submitList(list);
            }
        }
    }
}
