/*
 * Drives the bookmarks screen under Robolectric. Rows are saved through MainRepository, the main
 * activity is started, and the bookmark icon is tapped. The tests then work the list through its
 * search view, its row buttons and a simulated swipe. bookmarksOver does this setup for both tests
 * and returns only once the badge count matches the saved rows and the bookmarks fragment fills
 * the container. Checks on the list wait through eventually, because the rows arrive
 * asynchronously.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.eventually;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.MainRepository;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKSupersFragments.bookmark.MainBookMarksFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bookmarks screen, opened from the toolbar's bookmark icon over bookmarks in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    /**
     * Reads the title text of the row view at a child index. Child indexes follow the on-screen
     * order, so index 0 is the top row.
     */
    private static String rowTitle(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_row_item_card_sub)).getText().toString();
    }

    /** Drags a row to the right across most of the list's width, as a finger does. */
    private static void swipe(RecyclerView list, View row) {
        // All events share one down time, as one gesture must. The moves are 20, 40, 60 and 80 ms
        // after the down, and the lift comes at 120 ms, going from x 100 to x 1000 along the row's
        // vertical centre.
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float[] xs = {100, 130, 400, 700, 1000};
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20L * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }

    /**
     * Titles are saved in argument order with ids "1", "2" and so on, and with the subtitle "Sub "
     * plus the title.
     */
    private static SuperActivity bookmarksOver(String... titles) throws InterruptedException {
        MainRepository repository = new MainRepository((SahihBukApp) RuntimeEnvironment.getApplication());
        for (int i = 0; i < titles.length; i++) {
            repository.saveFavorite(new FavoriteTable(String.valueOf(i + 1), titles[i], "Sub " + titles[i], false));
            // Spaces the saves out in time; the first test expects the title saved last to be
            // listed first.
            Thread.sleep(100);
        }
        SuperActivity activity = Robolectric.buildActivity(SuperActivity.class).setup().get();
        TextView badge = activity.findViewById(R.id.notification_numbers);
        // Waiting for the badge to show the saved count makes sure the rows are stored before the
        // screen opens.
        assertTrue(eventually(activity, () -> badge.getText().toString().trim().equals(String.valueOf(titles.length))));
        activity.findViewById(R.id.ic_bookmark_iv).performClick();
        assertTrue(eventually(activity, () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.super_premium_frag_container) instanceof MainBookMarksFragment));
        return activity;
    }

    @Test
    public void storedBookmarksListSearchNarrowsSwipeDeletesAndRowsOpenAndCopy() throws Exception {
        SuperActivity activity = bookmarksOver("Patience", "Promises");
        RecyclerView list = activity.findViewById(R.id.fra_bookmarks_recycler_view);
        // Newest first.
        assertTrue(eventually(activity, () -> list.getChildCount() == 2));
        assertEquals("Promises", rowTitle(list, 0));
        assertEquals("Patience", rowTitle(list, 1));

        // Typed letter by letter, as the search view reports it.
        SearchView search = activity.findViewById(R.id.fra_bookmarks_search_view);
        // The intermediate "P" still matches both titles; only "Pati" narrows the list to one row.
        search.setQuery("P", false);
        search.setQuery("Pati", false);
        assertTrue(eventually(activity, () -> list.getChildCount() == 1 && rowTitle(list, 0).equals("Patience")));

        list.getChildAt(0).findViewById(R.id.copy_to_clip).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("Patience\n"));

        list.getChildAt(0).findViewById(R.id.txt_row_item_card_sub).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), reader.getComponent().getClassName());
        // Patience was saved first, so it carries id "1", and that id is passed to the reader.
        assertEquals("1", reader.getStringExtra("Page.Id.To.Be.E.Open.It"));

        swipe(list, list.getChildAt(0));
        TextView badge = activity.findViewById(R.id.notification_numbers);
        // The badge falling from 2 to 1 shows that the swipe deleted a stored row, not just the
        // row view.
        assertTrue(eventually(activity, () -> badge.getText().toString().trim().equals("1")));
        // Promises is still stored, but it stays hidden because the "Pati" query is still applied.
        assertTrue(eventually(activity, () -> list.getChildCount() == 0));
        // The search stays in force after the table changed.
        Thread.sleep(1000);
        eventually(activity, () -> true);
        // A count still at 0 after the pause shows that the table change did not bring back rows
        // the query excludes.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void blankSearchKeepsTheListAndAnUnmatchedOneEmptiesIt() throws Exception {
        SuperActivity activity = bookmarksOver("Patience", "Promises");
        RecyclerView list = activity.findViewById(R.id.fra_bookmarks_recycler_view);
        assertTrue(eventually(activity, () -> list.getChildCount() == 2));
        SearchView search = activity.findViewById(R.id.fra_bookmarks_search_view);

        // A query of spaces only is treated as no filter, so both rows stay.
        search.setQuery("   ", false);
        // Runs the pending main-thread work so that the count is read after any list update, not
        // before it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());

        search.setQuery("Fasting", false);
        // A query that matches no title empties the list instead of showing every row.
        assertTrue(eventually(activity, () -> list.getChildCount() == 0));
    }
}
