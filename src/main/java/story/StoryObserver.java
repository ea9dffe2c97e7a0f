package story;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;

import java.util.List;

/**
 * Story-list observer. Kind 0 keeps the saved favorites, which the bookmark click checks; any
 * other kind shows the category's stories, styled for the category.
 */
public final class StoryObserver implements Observer {
    public final MainStoryFragment fragment;
    public final int kind;

    public StoryObserver(MainStoryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0 -> fragment.pendingStories = (List) obj;
            default -> {
                fragment.stories = (List) obj;
                fragment.adapter.items = (List) obj;
                // The holders read the section type when they are created, so it is set before the
                // list gets its adapter.
                fragment.adapter.sectionType = fragment.destinationStory;
                fragment.adapter.notifyDataSetChanged();
                ((RecyclerView) fragment.binding.secondary).setAdapter(fragment.adapter);
            }
        }
    }
}
