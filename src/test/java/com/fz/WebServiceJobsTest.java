/*
 * Each test starts from Apps.reset against a fresh WebService, then calls launch, which runs
 * initialization and waits for its background calls. Values are read back from the app table and
 * from GeneralVariable. "X" marks an id not yet fetched and "0" a date never set, as the offline
 * launches here leave them.
 */
package com.fz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.Collection;

import webservice.WebService;

/**
 * The user-id, AdMob-unit and daily-update jobs that Device.System.initialization starts, in each
 * app, against the web-service stand-in.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebServiceJobsTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> apps() {
        return Apps.parameters(Apps.NAMES);
    }

    private final String app;
    private WebService service;
    private String address;

    public WebServiceJobsTest(String app) {
        this.app = app;
    }

    @Before
    public void setUp() throws Exception {
        service = new WebService(0);
        // Every service address the app uses is built on this base.
        address = "http://127.0.0.1:" + service.port();
        Apps.reset(app, address);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private void launch() throws Exception {
        Apps.initialization(app);
        Apps.finishBackgroundWork();
    }

    private String global(String field) throws Exception {
        // Reads a static String field of the app's GeneralVariable by reflection.
        return (String) Apps.get(app, "Device.GeneralVariable", field);
    }

    @Test
    public void firstRunOnlineFetchesAndStoresBothIds() throws Exception {
        launch();

        String userID = Apps.appInfo(app, "USER_ID");
        // A fetched user id must also be copied into GeneralVariable.
        assertNotEquals("X", userID);
        assertEquals(userID, global("userID"));
        // The AdMob unit differs by app, ending in 2 for KZ2R205 and in 1 for the rest; this first
        // launch leaves the 50 bundled videos as they are.
        assertEquals("ca-app-pub-0000000000000000/000000000" + (Apps.appID(app).equals("KZ2R205") ? "2" : "1"), Apps.appInfo(app, "ADMOB_ID"));
        assertEquals(Apps.appInfo(app, "ADMOB_ID"), global("admobID"));
        assertEquals(Apps.today(), Apps.appInfo(app, "LastUpdateOfAdmob"));
        assertEquals(50, Apps.videoCount(app));
    }

    @Test
    public void laterLaunchesRetryMissingIdsAndUpdateOncePerDay() throws Exception {
        // The offline launch stores "X" for the user id and leaves both dates unset.
        Apps.connected(false);
        launch();
        Apps.connected(true);
        assertEquals("X", Apps.appInfo(app, "USER_ID"));

        launch();
        String userID = Apps.appInfo(app, "USER_ID");
        assertNotEquals("X", userID);
        assertNotEquals("X", Apps.appInfo(app, "ADMOB_ID"));
        int updated = Apps.videoCount(app);
        // This second launch updates: 52 videos for KZ2R205, 53 otherwise, and position 0 holds
        // the highest id.
        assertEquals(Apps.appID(app).equals("KZ2R205") ? 52 : 53, updated);
        assertEquals(updated == 53 ? "jNQXAC9IVRw" : "kJQP7kiw5Fk", Apps.field(Apps.video(app, 0), "name"));
        assertEquals(Apps.today(), Apps.appInfo(app, "LastUpdateOfVideos"));

        // Same day: the stored user id is taken, a missing AdMob unit waits for tomorrow, and the
        // update does not run again.
        Apps.call(null, app, "Device.DataBaseSystem", "updateAppInfo", Apps.context(), "ADMOB_ID", "X");
        launch();
        assertEquals(userID, Apps.appInfo(app, "USER_ID"));
        assertEquals(userID, global("userID"));
        assertEquals("X", Apps.appInfo(app, "ADMOB_ID"));
        assertEquals(updated, Apps.videoCount(app));

        // Another day: only videos above the stored count are added, so none twice.
        Apps.call(null, app, "Device.DataBaseSystem", "setLastUpdateOfVideos", Apps.context(), "2000-01-01");
        Apps.call(null, app, "Device.DataBaseSystem", "setLastUpdateOfAdmob", Apps.context(), "2000-01-01");
        launch();
        // The update runs again but adds nothing, since every served id is at or below the stored
        // count.
        assertEquals(updated, Apps.videoCount(app));
        assertEquals(Apps.today(), Apps.appInfo(app, "LastUpdateOfVideos"));
        assertNotEquals("X", Apps.appInfo(app, "ADMOB_ID"));
    }

    @Test
    public void failedCallsStoreNothing() throws Exception {
        Apps.connected(false);
        launch();
        Apps.connected(true);
        // A 404, a service that is down, and an update body that is no JSON array.
        Apps.set(app, "Device.GeneralVariable", "UserIDWebService", address + "/nothing?appID=");
        Apps.set(app, "Device.GeneralVariable", "AdmobIDWebService", "http://127.0.0.1:1/getAdmobID?appID=");
        Apps.set(app, "Device.GeneralVariable", "updateWebService", address + "/getUserID?appID=");
        launch();

        assertEquals("X", Apps.appInfo(app, "USER_ID"));
        assertEquals("X", Apps.appInfo(app, "ADMOB_ID"));
        // The seeded "0" dates stay, so a failed call does not put off the next try.
        assertEquals("0", Apps.appInfo(app, "LastUpdateOfVideos"));
        assertEquals("0", Apps.appInfo(app, "LastUpdateOfAdmob"));
        assertEquals(50, Apps.videoCount(app));
    }
}
