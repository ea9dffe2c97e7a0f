/*
 * Robolectric tests of FavoriteViewModel over the sample databases. They cover the book titles it
 * lists, a title search through its repository, and adding a favourite only once. Each test gets a
 * fresh view model built the way the screens build it. TestSupport.reset runs before and after
 * each test, so no test sees another's open databases. Room delivers LiveData from its own
 * threads, so every read goes through await. await observes until a check passes, running the main
 * looper as it goes.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.FavoriteTable;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Main_Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.AllEntity.Titles;
import com.cyvanix.hassan.nova.sahihalbukhri.R;
import com.cyvanix.hassan.nova.sahihalbukhri.TestSupport;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoriteViewModelTest {

    private Application app;
    private FavoriteViewModel viewModel;

    @Before
    public void createViewModel() throws Exception {
        // Another test class may have left the databases open.
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // The way the screens get it: the Android view model factory calls the Application constructor.
        viewModel = new ViewModelProvider(new ViewModelStore(), ViewModelProvider.AndroidViewModelFactory.getInstance(app))
                .get(FavoriteViewModel.class);
    }

    @After
    public void reset() throws Exception {
        TestSupport.reset();
    }

    // Room loads live data on its own threads: observe until a value passes the check, or tries run out.
    private static <T> T await(LiveData<T> data, Predicate<T> ready, int tries) throws InterruptedException {
        AtomicReference<T> seen = new AtomicReference<>();
        Observer<T> observer = seen::set;
        data.observeForever(observer);
        // Each try sleeps 10 ms and then runs the main looper's pending tasks, so 500 tries wait
        // about 5 s; the loop stops early once a non-null value passes ready.
        for (int i = 0; i < tries && (seen.get() == null || !ready.test(seen.get())); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the observer keeps later awaits on the same LiveData separate. The last value
        // seen is returned even if ready never held, so the caller's assertion shows what arrived.
        data.removeObserver(observer);
        return seen.get();
    }

    @Test
    public void sampleTitlesArriveAndMainTitleSearchKeepsToOneBook() throws Exception {
        // list -> true accepts the first non-null list.
        List<Main_Titles> books = await(viewModel.getMainTitles(), list -> true, 500);
        assertEquals(Arrays.asList("Sample Book One", "Sample Book Two"),
                books.stream().map(Main_Titles::getM_Titles).collect(Collectors.toList()));

        // The search term carries spaces on both sides, yet the test expects exactly the chapters
        // with ids 1 and 42 of the first book.
        List<Titles> chapters = await(viewModel.getRepository().searchTitles(" Sample Book One "), list -> true, 500);
        assertEquals(Arrays.asList(1, 42), chapters.stream().map(Titles::getId).collect(Collectors.toList()));
    }

    @Test
    public void favouriteSavedTwiceIsListedOnce() throws Exception {
        List<FavoriteTable> none = await(viewModel.getFavorites(), list -> true, 500);
        assertTrue(none.isEmpty());

        // none is the empty list a screen would hold, so the first add is not refused as a
        // duplicate.
        viewModel.addToFavorites("42", "Sample Book One", "Chapter on visiting the sick", none);
        List<FavoriteTable> saved = await(viewModel.getFavorites(), list -> !list.isEmpty(), 500);
        assertEquals(1, saved.size());
        assertEquals("42", saved.get(0).getPageid());
        assertEquals("Chapter on visiting the sick", saved.get(0).getFavorite_Sub());

        // Saving the same page again is refused against the list the screen holds.
        viewModel.addToFavorites("42", "Sample Book One", "Chapter on visiting the sick", saved);
        assertEquals(app.getString(R.string.is_inside), ShadowToast.getTextOfLatestToast());
        // Only 50 tries, about 0.5 s, waiting for a second row; the size stays 1 when the
        // duplicate was not stored.
        assertEquals(1, await(viewModel.getFavorites(), list -> list.size() > 1, 50).size());
    }
}
