package com.cyvanix.hassan.nova.sahihalbukhri;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import app.preferences.SharedHolder;

import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopyMainTitle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DataCopySubTitle;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseFiles;
import com.cyvanix.hassan.nova.sahihalbukhri.BUKRoomDatabase.BUKDatabases.DatabaseSuper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The helpers the test classes share (not a test itself). */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Drops the static singletons bound to one test's files directory: Android's view model factory
     * (it keeps the Application of the first test in this JVM, and with it that test's data
     * directory), the preference store and the four databases (closed first), and the night mode.
     */
    public static void reset() throws ReflectiveOperationException {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("_instance");
        factory.setAccessible(true);
        factory.set(null, null);
        SharedHolder.instance = null;
        for (RoomDatabase database : new RoomDatabase[]{DataCopyMainTitle.instance, DataCopySubTitle.instance, DatabaseFiles.instance, DatabaseSuper.instance}) {
            if (database != null) {
                database.close();
            }
        }
        DataCopyMainTitle.instance = null;
        DataCopySubTitle.instance = null;
        DatabaseFiles.instance = null;
        DatabaseSuper.instance = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the activity, then lets the main looper run what the tap posted. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Store writes, Room queries and list diffs finish on other threads: checks up to tries times,
     * each time first running the main looper (idle when step is zero, else moving its clock by
     * step; left alone when step is null) and laying out and drawing the screen when there is one,
     * then pausing pauseMs before the next try.
     */
    public static boolean poll(int tries, Duration step, Activity screen, long pauseMs, BooleanSupplier check)
            throws InterruptedException {
        for (int i = 0; i < tries; i++) {
            if (step != null && step.isZero()) {
                idle();
            } else if (step != null) {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (screen != null) {
                View decor = screen.getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 1080, 1920);
                decor.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
            }
            if (check.getAsBoolean()) {
                return true;
            }
            Thread.sleep(pauseMs);
        }
        return false;
    }

    /** Store writes are asynchronous: waits up to 5 s for one to be seen, leaving the main looper alone. */
    public static boolean stored(BooleanSupplier check) throws InterruptedException {
        return poll(100, null, null, 50, check);
    }

    /** Idles the main looper until the check holds, for up to 5 s. */
    public static boolean eventually(BooleanSupplier check) throws InterruptedException {
        return poll(100, Duration.ZERO, null, 50, check);
    }

    /** Advances the main clock 50 ms a step, laying out and drawing the screen if any, for up to 5 s. */
    public static boolean eventually(Activity screen, BooleanSupplier check) throws InterruptedException {
        return poll(100, Duration.ofMillis(50), screen, 50, check);
    }

    /** The fragment SuperActivity shows. */
    public static Fragment shown(SuperActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.super_premium_frag_container);
    }

    /** The HTML the reader last loaded. */
    public static String page(ReadingActivity reader) {
        WebView webView = reader.findViewById(R.id.buk_web_view);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
