/*
 * Tests one home category, number 3, from its two-row story list through the reader: the row
 * subtitles, the read tint on rebinding, the page and action-bar title the reader opens with, the
 * jump to the next page, and a bookmark saved once. openCategory and openStory follow the path a
 * user takes. Every wait goes through the local eventually, which idles the main looper and lays
 * out the screen before each check. reset() runs both before and after each test.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.page;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dua.StoryAdapter;
import app.dua.StoryHolder;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.home.SuperHomeFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.stores.MainStoryFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The story list of a category and the reader it opens (sample pages and titles from assets).
 */
@RunWith(RobolectricTestRunner.class)
public class StoriesAndReaderTest {

    // Category 3 of the home cards: its stories are pages 3970 and 3973 (3971 and 3972 lie between).
    private static final int FORTY = 3;

    // Also before: a test that ran earlier in this JVM may have left them open with its rows.
    @Before
    @After
    public void reset() throws Exception {
        // Running this before each test clears singletons still bound to a previous test's data
        // directory, so the category loads fresh rows.
        TestSupport.reset();
    }

    // Room queries and store writes finish on other threads: run the main looper and lay the
    // screen out until the check holds, for up to 5 s.
    private static boolean eventually(android.app.Activity activity, BooleanSupplier check) throws InterruptedException {
        // Duration.ZERO makes poll idle the looper each time instead of moving the clock. 100
        // tries with a 50 ms pause give the 5 s limit.
        return TestSupport.poll(100, Duration.ZERO, activity, 50, check);
    }

    /** Opens a category from home as its card does and waits for its stories. */
    private static RecyclerView openCategory(SuperActivity activity, int category) throws InterruptedException {
        SuperHomeFragment home = (SuperHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.super_premium_frag_container);
        // Calls the home fragment's own method, not a card click, so the category number is chosen
        // directly.
        home.openMainStory(category);
        assertTrue(eventually(activity, () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.super_premium_frag_container) instanceof MainStoryFragment));
        RecyclerView list = activity.findViewById(R.id.fra_story_type_recyclerview);
        // Two children, one for each of the category's two stories. This also waits until both
        // rows are bound, so the view holders at positions 0 and 1 exist.
        assertTrue(eventually(activity, () -> list.getChildCount() == 2));
        return list;
    }

    /** Taps a story's title and starts the reader with the intent the story list sends. */
    private static ReadingActivity openStory(SuperActivity activity, RecyclerView list, int position) throws InterruptedException {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.story_title).performClick();
        // The story list starts the reader for a result. Robolectric only records that start, so
        // the recorded intent is used to build the reader by hand.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReadingActivity.class.getName(), intent.getComponent().getClassName());
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        // Runs the work the reader posted during setup, such as loading the page, before page()
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return reader;
    }

    @Test
    public void categoryOpensItsStories() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        RecyclerView list = openCategory(activity, FORTY);

        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.story_subtitle);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.story_subtitle);
        assertEquals("Saying one: intentions", first.getText().toString());
        assertEquals("Saying two: good manners", second.getText().toString());
    }

    @Test
    public void storyRowsReboundAsUnreadLoseTheReadTint() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        RecyclerView list = openCategory(activity, FORTY);
        StoryAdapter stories = (StoryAdapter) list.getAdapter();
        for (String read : new String[]{"true", "false"}) {
            // "true" runs first and "false" second, so the second pass rebinds the same holders
            // that were just tinted. This checks that an unread rebind clears the tint, not only
            // that a fresh row starts without one.
            stories.items.forEach(story -> story.setAreSubjectRead(read));
            stories.notifyDataSetChanged();
            // After notifyDataSetChanged the rebinding happens on the next layout. Polling until
            // no layout is pending makes sure the holders show the new values.
            assertTrue(eventually(activity, () -> !list.isLayoutRequested()));
            for (int i = 0; i < 2; i++) {
                StoryHolder row = (StoryHolder) list.findViewHolderForAdapterPosition(i);
                // A non-null tint list marks a read row. Each row is expected to have one only on
                // the "true" pass.
                assertEquals(read.equals("true"), row.readIcon.getImageTintList() != null);
            }
        }
    }

    @Test
    public void storyOpensTheReaderWithItsPage() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        ReadingActivity reader = openStory(activity, openCategory(activity, FORTY), 0);

        // The first row, position 0, opens page 3970, the lower of the category's two pages.
        assertEquals("3970", reader.pageId);
        assertTrue(page(reader).contains("This is sample story page 3970."));
        // The expected title is kept as escaped Unicode and compared exactly with what the action
        // bar shows.
        assertEquals("\u0627\u0644\u0623\u0631\u0628\u0639\u0648\u0646 \u0627\u0644\u0646\u0648\u0648\u064a\u0629",
                reader.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void nextPageMovesToTheNextIdAcrossTheGap() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        ReadingActivity reader = openStory(activity, openCategory(activity, FORTY), 0);

        reader.findViewById(R.id.next_page).performClick();
        // The next page is expected to be 3973, the category's next story, not 3971, which is 3970
        // plus one.
        assertTrue(eventually(reader, () -> "3973".equals(reader.pageId)));
        assertTrue(page(reader).contains("This is sample story page 3973."));
    }

    @Test
    public void bookmarkAddsThePageOnce() throws Exception {
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        ReadingActivity reader = openStory(activity, openCategory(activity, FORTY), 0);

        shadowOf(reader).clickMenuItem(R.id.reading_bookmark_menu);
        // The toast is shown right after the tap, but the bookmark list fills in only later. So
        // the toast is checked at once and the list size is polled.
        assertEquals(reader.getString(R.string.add_to_favorite_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(eventually(reader, () -> reader.bookmarks.size() == 1));
        FavoriteTable saved = reader.bookmarks.get(0);
        assertEquals("3970", saved.getPageid());
        assertEquals("Saying one: intentions", saved.getFavorite_Sub());

        shadowOf(reader).clickMenuItem(R.id.reading_bookmark_menu);
        assertEquals(reader.getString(R.string.is_inside), ShadowToast.getTextOfLatestToast());
        // Wrapping the check in assertFalse makes the poll run its full 5 s. The test passes only
        // if the count stays at 1 for that whole time, so the second tap added no duplicate.
        assertFalse(eventually(reader, () -> reader.bookmarks.size() != 1));
    }
}
