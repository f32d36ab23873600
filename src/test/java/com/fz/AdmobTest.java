/*
 * Checks when an interstitial shows in the two apps that have ads. setUp clears the ad's static
 * fields and points the apps' web services at a local address. Each test then starts the list and
 * counts shows by pausing and resuming it. It reads the ad's state through Apps.get and counts the
 * ads shown from the log.
 */
package com.fz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collection;

/**
 * The interstitial of the two apps with ads, counted by their list's returns to the screen. The
 * ads stand-in logs each ad that it shows.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AdmobTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> apps() {
        return Apps.parameters("ToyzAwesomeToys", "genieslime");
    }

    private final String app;

    public AdmobTest(String app) {
        this.app = app;
    }

    /**
     * The ad fields are static and outlive one test, so they are cleared before each app's run.
     * Otherwise a loaded ad or a count from one test would carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        Apps.reset(app, "http://127.0.0.1:1");
        Apps.set(app, "Advertisement.Admob", "mInterstitialAd", null);
        Apps.set(app, "Advertisement.Admob", "adLoaded", false);
        Apps.set(app, "Advertisement.Admob", "threshold", 0);
    }

    private int shown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    /** The list shows (its first Show), then comes back on screen returns times. */
    private ActivityController<? extends Activity> showListAndReturn(int returns) throws Exception {
        ActivityController<? extends Activity> main = MainActivityTest.start(app);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < returns; i++) {
            main.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    @Test
    public void everyFifthShowShowsTheLoadedAdOnce() throws Exception {
        // Any unit other than "X" lets the list load an ad.
        Apps.set(app, "Device.GeneralVariable", "admobID", "ca-app-pub-0000000000000000/0000000001");
        // The first show plus three returns make four shows. The ad is loaded but not yet due.
        ActivityController<? extends Activity> main = showListAndReturn(3);
        assertEquals(true, Apps.get(app, "Advertisement.Admob", "adLoaded"));
        assertEquals(0, shown());

        // The fifth show displays the ad once, and the count drops back to 0.
        main.pause().resume();
        assertEquals(1, shown());
        assertEquals(0, Apps.get(app, "Advertisement.Admob", "threshold"));

        // The closed ad is replaced by a new one, and counting starts again.
        shadowOf(Looper.getMainLooper()).idle();
        // The replacement ad needs the idle above to load. These four returns run without idling,
        // make the first four shows of the new count and show nothing.
        for (int i = 0; i < 4; i++) {
            main.pause().resume();
        }
        assertEquals(1, shown());
        main.pause().resume();
        assertEquals(2, shown());
    }

    @Test
    public void withoutAnAdUnitNothingHappens() throws Exception {
        // admobID stays "X" from reset, which means the service holds no ad unit. Ten shows, two
        // of them multiples of five, then create no ad at all.
        showListAndReturn(9);
        assertEquals(null, Apps.get(app, "Advertisement.Admob", "mInterstitialAd"));
        assertEquals(0, shown());
    }
}
