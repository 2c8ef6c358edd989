/*
 * Base class for every test. Before each test it starts the app and its MainActivity, then keeps
 * the controller and activity in fields that the tests read. Its helpers let queued work finish,
 * turn the ViewPager to a page and fetch that page's fragment, and send single touch events.
 */
package welveto.mortgage.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import batalsoft.mortgage.calculator.R;

/**
 * Starts the app as the host does: the manifest's InitializationProvider first (Robolectric
 * creates providers only on first use), then MyApplication and MainActivity from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startApp() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class);
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Runs the background executor and the main looper until the work they hand each other is done. */
    void settle() throws Exception {
        // Each round puts an empty task on the application's background executor and waits up to
        // 10 s for it to run. It then runs every task due on the main looper. Three rounds let
        // work passed back and forth between the executor and the looper finish. A timeout throws
        // and fails the test.
        for (int round = 0; round < 3; round++) {
            FutureTask<Void> done = new FutureTask<>(() -> null);
            activity.application.runInBackground(done);
            done.get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Turns the pager to a page and gives back the fragment it shows there. */
    <T extends Fragment> T page(int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(index, false);
        // Idling lets the pager attach the page's fragment before the search. The first fragment
        // of the requested type is returned; if none is found, the test fails.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** Sends the view a touch event of the action at x, as a finger would. */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y is always 1 and the down time equals the event time, so each call is a separate
        // single-point event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 1, 0));
    }
}
