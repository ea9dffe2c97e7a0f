package listeners;

import androidx.fragment.app.Fragment;

/**
 * Hands the story rows' clicks the fragment that shows the list.
 */
public final class StoryListener {
    public final Fragment fragment;

    public StoryListener(Fragment fragment) {
        this.fragment = fragment;
    }
}
