package observers;

import androidx.lifecycle.Observer;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment.MainTitlesFragment;

import java.util.List;

/**
 * A screen's list of titles. Kind 2: the books (Main_Titles rows) of the book list.
 */
public final class TitleObserver implements Observer<List> {
    public final int kind;
    public final Object owner;

    public TitleObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(List list) {
        switch (kind) {
            case 2 -> ((MainTitlesFragment) owner).titlesAdapter.submitList(list);
        }
    }
}
