/*
 * Holds the views of the home screen: the story recycler, the book and target-story images and
 * texts, the pager with its dots container, and a new label. Nine views arrive through the
 * constructor; the tenth, llBukToTargetStory, is looked up under root during construction, so root
 * must already hold its children when this binding is built.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvanix.hassan.nova.sahihalbukhri.R;

/**
 * The views of fragment_super_home. llBukToTargetStory is the target-story card around its image
 * and text.
 */
public final class HomeBinding {
    public final RelativeLayout root;
    public final RecyclerView homeStoryFragmentRecycler;
    public final AppCompatImageView superToTargetStoryIv;
    public final AppCompatTextView superToTargetStoryTxtView;
    public final AppCompatImageView superToTheBook;
    public final AppCompatTextView superToTheBookTxt;
    /**
     * The dots container and the pager are only held side by side here; nothing in this class
     * keeps the dots in step with the pages.
     */
    public final LinearLayout superDotsContainer;
    public final ViewPager2 superViewPager;
    public final AppCompatImageView toTargetStoryNewLabel;
    public final LinearLayout llBukToTargetStory;

    public HomeBinding(RelativeLayout root, RecyclerView homeStoryFragmentRecycler, AppCompatImageView superToTargetStoryIv,
                       AppCompatTextView superToTargetStoryTxtView, AppCompatImageView superToTheBook,
                       AppCompatTextView superToTheBookTxt, LinearLayout superDotsContainer, ViewPager2 superViewPager,
                       AppCompatImageView toTargetStoryNewLabel) {
        this.root = root;
        this.homeStoryFragmentRecycler = homeStoryFragmentRecycler;
        this.superToTargetStoryIv = superToTargetStoryIv;
        this.superToTargetStoryTxtView = superToTargetStoryTxtView;
        this.superToTheBook = superToTheBook;
        this.superToTheBookTxt = superToTheBookTxt;
        this.superDotsContainer = superDotsContainer;
        this.superViewPager = superViewPager;
        this.toTargetStoryNewLabel = toTargetStoryNewLabel;
        // findViewById searches root's whole hierarchy; if the layout has no
        // ll_buk_to_target_story the field is null.
        this.llBukToTargetStory = root.findViewById(R.id.ll_buk_to_target_story);
    }
}
