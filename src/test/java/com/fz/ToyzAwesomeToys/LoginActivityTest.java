/*
 * Checks ToyzAwesomeToys' LoginActivity: a 2500 ms countdown that opens MainActivity when online
 * or WifiActivity when offline. It also covers a privacy link that replaces the countdown, and
 * leaving or returning during it. Time is moved by idling the main looper, and each check reads
 * the next activity the login started.
 */
package com.fz.ToyzAwesomeToys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.fz.Apps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // No WebService is started here; this is the address the web-service jobs test uses for a
        // service that is down, so server calls made here store nothing.
        Apps.reset("ToyzAwesomeToys", "http://127.0.0.1:1");
    }

    /**
     * Returns null when nothing was started within millis.
     */
    private Intent startAndWait(long millis) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return shadowOf(login).getNextStartedActivity();
    }

    private Intent tapPrivacyLinkThenWait() {
        // Nothing may start before any time has passed.
        assertNull(startAndWait(0));
        login.findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        // 3000 ms goes past the 2500 ms mark, so a forward still scheduled would show up as the
        // next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull("the delayed forward still ran", shadowOf(login).getNextStartedActivity());
        return opened;
    }

    @Test
    public void onlineOpensMainActivityAfter2500msWithTheBundledVideos() {
        // 2000 ms falls short of the countdown, and the following 500 ms reaches it exactly.
        assertNull(startAndWait(2000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Started with the intent it was given, MainActivity lists the 50 bundled videos.
        assertEquals(50, main.listView.getCount());
    }

    @Test
    public void offlineOpensWifiActivityWhoseButtonOpensWifiSettings() {
        // Only the connectivity answer changes; the countdown keeps its 2500 ms.
        Apps.connected(false);
        Intent next = startAndWait(2500);
        assertEquals(WifiActivity.class.getName(), next.getComponent().getClassName());

        WifiActivity wifi = Robolectric.buildActivity(WifiActivity.class, next).setup().get();
        wifi.findViewById(R.id.wifiSettingsButton).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(wifi).getNextStartedActivity().getAction());
    }

    @Test
    public void privacyLinkOnlineOpensThePolicyPage() {
        Intent opened = tapPrivacyLinkThenWait();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://toyapp.example/privacypolicy.html", opened.getDataString());
    }

    @Test
    public void privacyLinkOfflineOpensWifiActivity() {
        Apps.connected(false);
        Intent opened = tapPrivacyLinkThenWait();
        assertEquals(WifiActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheCountdownOpensNothingLater() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Stopped at 1000 ms; the remaining 1500 ms and more pass with nothing opened.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void comingBackFromThePolicyPageSoonOpensMainActivityOnce() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        login = controller.get();
        login.findViewById(R.id.loginPrivacyPolicyTextView).performClick();
        // The policy page intent is discarded, so only what follows is checked.
        shadowOf(login).getNextStartedActivity();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Back after 1000 ms in the background; the countdown must run again and open MainActivity
        // exactly once, with no earlier forward adding a second.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNull("MainActivity was opened twice", shadowOf(login).getNextStartedActivity());
    }
}
