/*
 * Opens ReadingActivity with the same intent extras its launchers put and checks what it derives.
 * These are the HTML it loads for the light theme and for the dark system theme, the visibility of
 * its controls, the time text and the player position set from the seek bar. The audio tests
 * register AUDIO with ShadowMediaPlayer as 250 s long and wait for the PREPARED state before
 * acting. reader returns the controller so that a test can drive the lifecycle down to destroy;
 * read only takes the activity.
 */
package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.eventually;
import static com.cyvanix.hassan.nova.sahihalbukhri.TestSupport.page;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The rules the reader rests on: the page rewrite for the theme, the time text and the seek position.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest {

    private static final String BOOK = "Sample Book One";
    /**
     * The audio tests register this address with ShadowMediaPlayer and give it a 250 s length.
     */
    private static final String AUDIO = "http://localhost/audio/sample-book-one.mp3";

    // Also before: a test that ran earlier in this JVM may have left them open with its rows.
    @Before
    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    /** The reader for a page, opened with the extras its launchers put. */
    private static ReadingActivity read(String pageId, String title, String subTitle, String audio) {
        return reader(pageId, title, subTitle, audio).get();
    }

    private static ActivityController<ReadingActivity> reader(String pageId, String title, String subTitle, String audio) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class);
        intent.putExtra("Page.Id.To.Be.E.Open.It", pageId);
        intent.putExtra("Main.Title_subject", title);
        intent.putExtra("Sub.Title.s.jordan.doe.acme.", subTitle);
        intent.putExtra("thh.us7845456arc55items555.MP3", audio);
        // True only when an audio address is passed, matching the audio extra above.
        intent.putExtra("is.it.doe.acme.Sub.App.Compat.Activity.implements", audio != null);
        intent.putExtra("jordan.doe.acme.sa_hih.Subject.name", "MyMain");
        // setup() brings the reader to resumed, so the page and the player are set up before the
        // test reads them.
        return Robolectric.buildActivity(ReadingActivity.class, intent).setup();
    }

    @Test
    public void lightThemeRestylesAnOldFormatPage() {
        // Page "1" is the old-format page that the light theme rewrites.
        String html = page(read("1", BOOK, "Chapter on keeping promises", null));

        assertTrue(html.startsWith("<html dir=\"rtl\">"));
        assertTrue(html.contains("<body style='text-align:right ; background-color:#DDEDFD'>"));
        assertTrue(html.contains("<p align=\"justify\">"));
        assertTrue(html.contains("#037AD1"));
        // The old colour is replaced, not added alongside the new one.
        assertFalse(html.contains("000099"));
    }

    @Test
    @Config(qualifiers = "night")
    public void followingTheSystemAtNightLoadsTheDarkStyleOfANewFormatPage() throws Exception {
        SahihBukApp app = (SahihBukApp) RuntimeEnvironment.getApplication();
        // Saves the follow-system flag, and the wait below holds until the store's check passes,
        // so the reader sees the saved value.
        app.getDataManager().saveFlag("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY", true);
        assertTrue(eventually(() -> app.getDataManager().setFlagFalse("ACCESS_GET_USER_PHONE_SYSTEM_MODE_KEY")));
        // With the night qualifier, following the system resolves to dark.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

        String html = page(read("3970", "\u0627\u0644\u0623\u0631\u0628\u0639\u0648\u0646 \u0627\u0644\u0646\u0648\u0648\u064a\u0629", "Saying one: intentions", null));

        assertTrue(html.contains("This is sample story page 3970."));
        assertTrue(html.contains("background-color :#0D1319"));
        // The dark style is filled in, not left as an empty style block.
        assertFalse(html.contains("<style type=\"text/css\"></style>"));
    }

    @Test
    public void expandShowsTheControlsAndTheNextTapHidesThem() {
        ReadingActivity reader = read("1", BOOK, "Chapter on keeping promises", null);
        reader.findViewById(R.id.expand_fab_btn).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.current_read_time).getVisibility());
        reader.findViewById(R.id.expand_fab_btn).performClick();
        // INVISIBLE, not GONE, so the hidden controls keep their space in the layout.
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.current_read_time).getVisibility());
    }

    @Test
    public void closingTheReaderWhilePlayingStopsTheSeekBarUpdates() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(250_000, 0));
        ActivityController<ReadingActivity> controller = reader("1", BOOK, "Chapter on keeping promises", AUDIO);
        ReadingActivity reader = controller.get();
        assertTrue(eventually(() -> shadowOf(reader.mediaPlayer).getState() == ShadowMediaPlayer.State.PREPARED));
        // Marks the audio as fully buffered before the play tap.
        reader.bufferedPercent = 100;
        reader.findViewById(R.id.on_of_read).performClick();
        assertTrue(reader.isPlaying);

        // While the audio plays, a progress update is queued on the handler.
        assertTrue(reader.handler.hasCallbacks(reader.progressRunnable));
        // Running the controller down to destroy must remove the queued update.
        controller.pause().stop().destroy();
        // No update is left to read the released player.
        assertFalse(reader.handler.hasCallbacks(reader.progressRunnable));
    }

    @Test
    public void timeShowsHoursOnlyWhenThereAreAnyAndPadsSeconds() {
        // 5_000 ms is 0 min 5 s; seconds are padded to two digits.
        assertEquals("0:05", ReadingActivity.formatTime(5_000));
        assertEquals("1:05", ReadingActivity.formatTime(65_000));
        // 3_725_000 ms is 3725 s, which is 1 h 2 min 5 s. Hours appear, and the minutes are not
        // padded.
        assertEquals("1:2:05", ReadingActivity.formatTime(3_725_000));
    }

    @Test
    public void seekBarMovesThePlayerToThatPercentOfTheAudio() throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(250_000, 0));
        ReadingActivity reader = read("1", BOOK, "Chapter on keeping promises", AUDIO);
        MediaPlayer player = reader.mediaPlayer;
        assertTrue(eventually(() -> shadowOf(player).getState() == ShadowMediaPlayer.State.PREPARED));

        SeekBar seekBar = reader.findViewById(R.id.seek_prog_reading);
        seekBar.setProgress(40);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly,
        // as a finger lift would call it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idle();

        // 40 percent of 250_000 ms is 100_000 ms.
        assertEquals(100_000, player.getCurrentPosition());
    }
}
