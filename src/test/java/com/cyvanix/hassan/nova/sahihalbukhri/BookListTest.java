/*
 * Drives MainActivity under Robolectric over the sample content. It covers the book list, a book's
 * chapters, chapter search, recycled rows, opening the reader, and the audio download dialog.
 * Setup builds the activity and waits until both book rows are laid out. screen() finds the page
 * the navigation host shows, and rows() picks that page's RecyclerView, so the helpers work on
 * either page. Room loads on its own threads, so each step that changes state is followed by
 * waitFor, which polls until a check passes.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment.MainSubTitlesFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKMainFragment.MainTitlesFragment;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.DaoEnt.SubTitlesDao_Impl;

import app.dua.SubtitleAdapter;
import app.dua.SubtitleViewHolder;
import app.dua.TitleAdapter;
import app.dua.TitleHolder;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The book list (MainActivity): the books, a book's chapters, their search, opening a chapter in
 * the reader, and the audio download dialog. Content: the sample databases in assets.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListTest {

    private MainActivity activity;

    @Before
    public void openBookList() throws Exception {
        // setup runs create, start and resume, so the navigation host has already placed its start
        // page.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Row 0 is the first book ("Sample Book One"), row 1 the second.
        assertTrue(waitFor(() -> rows().getAdapter().getItemCount() == 2 && rows().getChildCount() == 2));
    }

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    // Room loads on its own threads: let the main looper run until the check passes (5 s at most).
    private static boolean waitFor(BooleanSupplier check) throws InterruptedException {
        // Callers assert the result, so a check that never passes fails the test instead of
        // hanging it.
        return TestSupport.poll(250, Duration.ZERO, null, 20, check);
    }

    private Fragment screen() {
        // The navigation host's primary navigation fragment is the page on screen, the books or a
        // book's chapters.
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RecyclerView rows() {
        // Looked up again on each call, because the chapters page has its own RecyclerView and
        // moving between pages replaces the list view.
        return (RecyclerView) activity.findViewById(screen() instanceof MainSubTitlesFragment
                ? R.id.fra_sub_title_recyclerview : R.id.fra_main_title_main_recyclerview);
    }

    private String rowText(int position, int id) {
        // getChildAt counts laid-out rows only, so the row at position must be on screen.
        return ((TextView) rows().getChildAt(position).findViewById(id)).getText().toString();
    }

    private void openFirstBook() throws InterruptedException {
        // A click on the first row's title opens that book; the wait needs both of its chapters
        // laid out.
        rows().getChildAt(0).findViewById(R.id.txt_row_item_card).performClick();
        assertTrue(waitFor(() -> screen() instanceof MainSubTitlesFragment && rows().getChildCount() == 2));
    }

    @Test
    public void listsTheBooksAndBackHomeLeavesThem() {
        assertTrue(screen() instanceof MainTitlesFragment);
        // The first row is compared trimmed, while the second carries a numbered prefix, so the
        // two rows are formatted differently.
        assertEquals("Sample Book One", rowText(0, R.id.txt_row_item_card).trim());
        assertEquals("1- Book Sample Book Two", rowText(1, R.id.txt_row_item_card));

        // Back home: no full-screen ad was loaded (the stand-in has no fill), so the list closes.
        activity.findViewById(R.id.fra_main_title_back_to_home).performClick();
        // isFinishing turns true as soon as finish is called, so the activity need not be
        // destroyed for this check.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookOpensItsChaptersAndBackReturnsToTheBooks() throws Exception {
        openFirstBook();
        assertEquals("Chapter on keeping promises", rowText(0, R.id.txt_row_item_sub));
        assertEquals("Chapter on visiting the sick", rowText(1, R.id.txt_row_item_sub));
        // The audio icon shows on the first chapter only.
        assertEquals(View.VISIBLE, rows().getChildAt(0).findViewById(R.id.subtitle_audio_read).getVisibility());
        assertEquals(View.GONE, rows().getChildAt(1).findViewById(R.id.subtitle_audio_read).getVisibility());

        activity.findViewById(R.id.fra_sub_title_back_to_main_title).performClick();
        // Back must land on the books page with both rows laid out again.
        assertTrue(waitFor(() -> screen() instanceof MainTitlesFragment && rows().getChildCount() == 2));
    }

    @Test
    public void searchNarrowsTheChaptersAndTellsWhenNothingIsFound() throws Exception {
        openFirstBook();
        SearchView search = activity.findViewById(R.id.fra_sub_title_search_view);
        // setQuery with submit false still fires the query-text-change listener, which is what
        // makes the list narrow.
        search.setQuery("sick", false);
        assertTrue(waitFor(() -> rows().getAdapter().getItemCount() == 1 && rows().getChildCount() == 1));
        assertEquals("Chapter on visiting the sick", rowText(0, R.id.txt_row_item_sub));

        search.setQuery("no such chapter", false);
        // With no match, only the item count is checked; there are then no rows to lay out.
        assertTrue(waitFor(() -> rows().getAdapter().getItemCount() == 0));
        // The not-found toast must already be showing once the list is empty.
        assertEquals(activity.getString(R.string.search_item_not_fund), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recycledRowsDropTheStateOfTheirLastRow() throws Exception {
        // A book row bound to a book without audio, then to one with audio: download is enabled.
        TitleAdapter books = (TitleAdapter) rows().getAdapter();
        // A holder made and bound by hand, outside the RecyclerView, so one holder sees two books
        // in turn as a recycled one would.
        TitleHolder bookRow = (TitleHolder) books.onCreateViewHolder(rows(), 0);
        ((Main_Titles) books.getCurrentList().get(1)).setReadAudio("");
        // The second book's audio is cleared first, so the holder passes through the no-audio
        // state before showing the first book.
        books.onBindViewHolder(bookRow, 1);
        books.onBindViewHolder(bookRow, 0);
        // Binding the first book, which has audio, must leave the download icon enabled again.
        assertTrue(bookRow.doneIcon.isEnabled());

        // A chapter row bound to the first, read chapter, then to an unread one: no audio icon, no tint.
        openFirstBook();
        SubtitleAdapter chapters = (SubtitleAdapter) rows().getAdapter();
        // The same hand-made recycling for a chapter row: row 0 is marked read, row 1 unread.
        SubtitleViewHolder row = (SubtitleViewHolder) chapters.onCreateViewHolder(rows(), 0);
        ((Titles) chapters.getCurrentList().get(0)).setAreSubjectRead("true");
        ((Titles) chapters.getCurrentList().get(1)).setAreSubjectRead("false");
        chapters.onBindViewHolder(row, 0);
        assertNotNull(row.checkIcon.getImageTintList());
        // The read first chapter shows a tint on its check icon; binding the unread chapter after
        // it must hide the audio icon and drop the tint.
        chapters.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.audioIcon.getVisibility());
        assertNull(row.checkIcon.getImageTintList());
    }

    @Test
    public void onlyTheNewestSearchKeepsUpdatingTheChapters() throws Exception {
        openFirstBook();
        MainSubTitlesFragment chapters = (MainSubTitlesFragment) screen();
        SearchView search = activity.findViewById(R.id.fra_sub_title_search_view);
        // Three queries in quick succession, of which only the last has a match; each earlier one
        // found nothing.
        search.setQuery("x", false);
        search.setQuery("xy", false);
        search.setQuery("sick", false);
        assertTrue(waitFor(() -> rows().getAdapter().getItemCount() == 1 && rows().getChildCount() == 1));
        // Toast count before the table change: an answer from a stale search would add another
        // not-found toast.
        int toasts = ShadowToast.shownToastCount();

        // The chapters table changes: the earlier searches, which found nothing, must not answer.
        ((SubTitlesDao_Impl) chapters.viewModel.getRepository().subTitleDao).__db
                .getInvalidationTracker().notifyObserversByTableNames("Titles");
        // The check never passes, so this only lets late LiveData deliveries run; after it, the
        // toast count and the single row must be unchanged.
        TestSupport.poll(20, Duration.ZERO, null, 50, () -> false);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, rows().getAdapter().getItemCount());
    }

    @Test
    public void chapterOpensTheReaderAfterItsViewIsRecreated() throws Exception {
        // As on a return through the back stack: the view goes and comes back, the fragment stays attached.
        openFirstBook();
        MainSubTitlesFragment chapters = (MainSubTitlesFragment) screen();
        // Detach and attach destroy and rebuild the fragment's view while the fragment stays
        // added; commitNow runs each at once.
        chapters.getParentFragmentManager().beginTransaction().detach(chapters).commitNow();
        chapters.getParentFragmentManager().beginTransaction().attach(chapters).commitNow();
        // Read through the fragment's own recyclerView field, which must now refer to the rebuilt
        // list.
        assertTrue(waitFor(() -> chapters.recyclerView.getChildCount() == 2));

        chapters.recyclerView.getChildAt(0).findViewById(R.id.txt_row_item_sub).performClick();
        // The click must start the reader for a result; getNextStartedActivityForResult is null
        // when nothing was started.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void chapterOpensTheReaderWithTheExtrasTheReaderReads() throws Exception {
        openFirstBook();
        rows().getChildAt(0).findViewById(R.id.txt_row_item_sub).performClick();

        // The keys here must match the ones ReadingActivity reads, so renaming a key needs both
        // sides changed.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ReadingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("Page.Id.To.Be.E.Open.It"));
        assertEquals("Sample Book One", intent.getStringExtra("Main.Title_subject"));
        assertEquals("Chapter on keeping promises", intent.getStringExtra("Sub.Title.s.jordan.doe.acme."));
        // The defaults, -1 and the opposite boolean, make a missing extra fail rather than pass by
        // default.
        assertEquals(2, intent.getIntExtra("Title.sub.super.number.count.", -1));
        assertEquals(0, intent.getIntExtra("current.is,read.or.not.jordan.doe.acme", -1));
        assertFalse(intent.getBooleanExtra("TitFA.n.IS_THE.TITLE=E=IS.acme.", true));
        // The first chapter carries the book's audio.
        assertTrue(intent.getBooleanExtra("is.it.doe.acme.Sub.App.Compat.Activity.implements", false));
        assertEquals("http://localhost/audio/sample-book-one.mp3", intent.getStringExtra("thh.us7845456arc55items555.MP3"));
        assertEquals("MyMain", intent.getStringExtra("jordan.doe.acme.sa_hih.Subject.name"));
    }

    @Test
    public void chapterIsSavedAsFavoriteOnceAndCopiedWithItsPage() throws Exception {
        openFirstBook();
        MainSubTitlesFragment chapters = (MainSubTitlesFragment) screen();
        // Row 1 is the chapter on page 42, which is not yet a favourite.
        View row = rows().getChildAt(1);
        row.findViewById(R.id.to_favor_data_base).performClick();
        assertEquals(activity.getString(R.string.add_to_favorite_toast), ShadowToast.getTextOfLatestToast());
        // cachedItems is the fragment's copy of the saved favourites, which the next click is
        // checked against, so the wait makes sure it holds the new one first.
        assertTrue(waitFor(() -> chapters.cachedItems.size() == 1));
        assertEquals("42", chapters.cachedItems.get(0).getPageid());

        row.findViewById(R.id.to_favor_data_base).performClick();
        // The second click on the same chapter is refused with the already-saved toast.
        assertEquals(activity.getString(R.string.is_inside), ShadowToast.getTextOfLatestToast());

        // The copy holds the chapter title on its own first line, followed by the page text.
        row.findViewById(R.id.copy_to_clip).performClick();
        String copied = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.startsWith("Chapter on visiting the sick\n"));
        assertTrue(copied.contains("sample page 42 of Sample Book One"));
    }

    @Test
    public void downloadDialogEnqueuesTheBooksAudio() throws Exception {
        // Also after a visit to a book's chapters, which recreates the list's view.
        openFirstBook();
        // Going back to the books rebuilds the list's view before the download icon is used.
        activity.findViewById(R.id.fra_sub_title_back_to_main_title).performClick();
        assertTrue(waitFor(() -> screen() instanceof MainTitlesFragment && rows().getChildCount() == 2));

        // The download icon on the first book row opens the confirmation dialog.
        rows().getChildAt(0).findViewById(R.id.icon_image_done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes_subs_me).performClick();

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request, for the first book's audio.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertEquals("http://localhost/audio/sample-book-one.mp3", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.download_start), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineDownloadOnlyTellsThatTheInternetIsNeeded() throws Exception {
        // With no active network the app sees no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        rows().getChildAt(0).findViewById(R.id.icon_image_done).performClick();

        // No dialog at all: only the toast saying the internet is needed.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.InterNeed), ShadowToast.getTextOfLatestToast());
    }
}
