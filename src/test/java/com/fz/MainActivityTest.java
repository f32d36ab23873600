/*
 * Runs each app in Apps.NAMES under Robolectric from launch to a video update: start the list, tap
 * a row, come back to it, then let new videos arrive. Every test gets a fresh WebService;
 * Apps.reset points the app at it, and tearDown stops it.
 */
package com.fz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.fz.ToyzAwesomeToys.LoginActivity;
import com.fz.ToyzAwesomeToys.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collection;

import webservice.WebService;

/** Each app's list: its start, a tapped video, and the daily update landing while it shows. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MainActivityTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> apps() {
        return Apps.parameters(Apps.NAMES);
    }

    private final String app;
    private WebService service;

    public MainActivityTest(String app) {
        this.app = app;
    }

    @Before
    public void setUp() throws Exception {
        // The app is pointed at whatever port the service reports, so its update call reaches this
        // service.
        service = new WebService(0);
        Apps.reset(app, "http://127.0.0.1:" + service.port());
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /** Starts the app as a launcher does; ToyzAwesomeToys reaches its list through LoginActivity. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> start(String app) throws Exception {
        // Stays null for apps whose MainActivity is started directly; for ToyzAwesomeToys, the
        // intent LoginActivity starts once its 2500 ms countdown has passed is handed on.
        Intent list = null;
        if (app.equals("ToyzAwesomeToys")) {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            list = shadowOf(login).getNextStartedActivity();
        }
        // Looked up by name for each app through Apps.type, as each app has its own package.
        Class<? extends Activity> main = (Class<? extends Activity>) Apps.type(app, "MainActivity");
        return Robolectric.buildActivity(main, list).setup();
    }

    @Test
    public void listsVideosPlaysTheTappedOneReturnsToItAndTakesInTheUpdate() throws Exception {
        ActivityController<? extends Activity> main = start(app);
        Activity activity = main.get();
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(50, list.getCount());

        // The expected intent opens row 2's video name as a YouTube watch address and records 2 as
        // videoPosition.
        list.getChildAt(2).findViewById(R.id.cellView).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://www.youtube.com/watch?v=" + Apps.field(Apps.video(app, 2), "name"), play.getDataString());
        assertEquals(2, Apps.get(app, "Device.GeneralVariable", "videoPosition"));
        // A full stop and restart; onResume then selects videoPosition, so once the looper has
        // run, row 2 is the first visible row.
        main.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("back at the tapped row", 2, list.getFirstVisiblePosition());

        // The daily update lands while the list shows: the list takes the rows in before any new
        // layout.
        Apps.call(null, app, "Server.getInfoFromServer", "getUpdateFromServer", activity);
        Apps.finishBackgroundWork();
        assertEquals(Apps.appID(app).equals("KZ2R205") ? 52 : 53, list.getCount());
    }
}
