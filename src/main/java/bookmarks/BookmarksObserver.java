package bookmarks;

import androidx.lifecycle.Observer;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;

import java.util.List;

/**
 * Puts a favorites list on the bookmarks screen: kind 0 the search results, kind 1 all bookmarks
 * (while no search is typed).
 */
public final class BookmarksObserver implements Observer {
    public final int kind;
    public final MainBookMarksFragment fragment;

    public BookmarksObserver(int kind, MainBookMarksFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (kind) {
            case 0 -> fragment.bookmarksAdapter.submitList((List) obj);
            // While a search is typed, the search results stay on the list.
            default -> {
                if (fragment.searchView.getQuery().toString().trim().isEmpty()) {
                    fragment.bookmarksAdapter.submitList((List) obj);
                }
            }
        }
    }
}
