/*
 * Runs each of the nine apps' initialization offline on an empty database and checks what it
 * seeds. It should seed placeholder app info, fifty bundled videos read highest ID first, and the
 * app's folder. A second test checks that initialization and a video read close their cursors.
 */
package com.fz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.os.strictmode.Violation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A first run offline, in each app: Device.System.initialization on a fresh database. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FirstRunTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> apps() {
        return Apps.parameters(Apps.NAMES);
    }

    private final String app;

    public FirstRunTest(String app) {
        this.app = app;
    }

    @Before
    public void setUp() throws Exception {
        Apps.reset(app, "http://127.0.0.1:1");
        // Offline, the checks below see only what initialization seeds on its own.
        Apps.connected(false);
    }

    @Test
    public void seedsPlaceholdersBundledVideosAndFolder() throws Exception {
        // Before initialization the video table is empty, so position 0 reads three "." fields.
        Object empty = Apps.video(app, 0);
        assertEquals(".", Apps.field(empty, "name"));
        assertEquals(".", Apps.field(empty, "tag"));
        assertEquals(".", Apps.field(empty, "path"));

        Apps.initialization(app);

        assertEquals("X", Apps.appInfo(app, "USER_ID"));
        assertEquals("X", Apps.appInfo(app, "ADMOB_ID"));
        // "0" never equals a yyyy-MM-dd date, so the stored dates differ from today's.
        assertEquals("0", Apps.appInfo(app, "LastUpdateOfVideos"));
        assertEquals("0", Apps.appInfo(app, "LastUpdateOfAdmob"));
        assertEquals(50, Apps.videoCount(app));
        // The file is named appID + ".db" and is queried directly, so this check does not go
        // through the app's own ordering.
        String database = Apps.context().getDatabasePath(Apps.appID(app) + ".db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(database, null, SQLiteDatabase.OPEN_READONLY);
             Cursor highest = db.rawQuery("SELECT Name FROM videoInfo WHERE ID = ?", new String[]{"50"})) {
            highest.moveToFirst();
            // Position 0 must be the row with ID 50, the highest of the fifty.
            assertEquals(highest.getString(0), Apps.field(Apps.video(app, 0), "name"));
        }
        assertTrue(new File(Apps.context().getFilesDir(), Apps.appID(app)).isDirectory());
    }

    @Test
    public void leavesNoCursorOpen() throws Exception {
        List<Violation> leaks = new CopyOnWriteArrayList<>();
        // The listener runs on whichever thread reports the leak, which can be the finalizer,
        // hence the thread-safe list.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyListener(Runnable::run, leaks::add).build());
        try {
            Apps.initialization(app);
            Apps.video(app, 0);
            // One collection may not finalize an unclosed cursor, so collection is repeated up to
            // five times or until a leak is reported.
            for (int i = 0; i < 5 && leaks.isEmpty(); i++) {
                System.gc();
                System.runFinalization();
            }
            assertTrue(leaks.toString(), leaks.isEmpty());
        } finally {
            // Restored so the leak policy does not follow into later tests.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
    }
}
