/*
 * Sends the app to the background and back, then reads the last app-open ad time stored under
 * "tiempo_anuncio" in "Preferencias". A return shows an ad, and so rewrites that time, only when
 * more than 45 s have passed and "premium" is not set. A second test reads the manager from
 * MyApplication's static field by reflection. It then moves the manager's private load time to
 * check how long a loaded ad counts as available.
 */
package welveto.mortgage.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.lang.reflect.Field;
import java.time.Duration;

/** The return test comes first: ProcessLifecycleOwner follows only the first app of the process. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppOpenAdManagerTest extends AppTest {

    /**
     * Its name starts with "a", which NAME_ASCENDING sorts before "the", so this test runs first.
     */
    @Test
    public void aReturnMoreThan45SecondsAfterTheLastAppOpenAdShowsOneUnlessPremium() throws Exception {
        SharedPreferences preferences = activity.getSharedPreferences("Preferencias", Context.MODE_PRIVATE);
        long lastAd = System.currentTimeMillis() - 46000;
        // commit writes synchronously, so the value is in place before the app comes back.
        preferences.edit().putLong("tiempo_anuncio", lastAd).commit();
        returnToForeground();
        long shown = preferences.getLong("tiempo_anuncio", 0);
        assertTrue(shown > lastAd + 45000);

        returnToForeground();
        assertEquals(shown, preferences.getLong("tiempo_anuncio", 0));

        preferences.edit().putLong("tiempo_anuncio", lastAd).putBoolean("premium", true).commit();
        returnToForeground();
        assertEquals(lastAd, preferences.getLong("tiempo_anuncio", 0));
    }

    @Test
    public void theLoadedAppOpenAdIsAvailableForFourHours() throws Exception {
        Field managerField = MyApplication.class.getDeclaredField("appOpenManager");
        managerField.setAccessible(true);
        AppOpenAdManager manager = (AppOpenAdManager) managerField.get(null);
        assertTrue(manager.isAdAvailable());

        Field loadTime = AppOpenAdManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        long hour = 3600000;
        // One minute short of four hours still counts as available. Four hours or more does not.
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * hour + 60000);
        assertTrue(manager.isAdAvailable());
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * hour);
        assertFalse(manager.isAdAvailable());
    }

    private void returnToForeground() throws Exception {
        controller.pause().stop();
        // Waiting 1 s lets ProcessLifecycleOwner's delayed stop notice fire, so the restart counts
        // as a return to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        settle();
    }
}
