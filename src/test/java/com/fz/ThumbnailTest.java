/*
 * Exercises each app's Device.ImageLoader.load with one ImageView and one TextView per test. The
 * cases are a download that is resized and cached under the video's name, a cached file shown at
 * once, a failed download, and a row rebound while its download is pending. Native graphics mode
 * makes bitmap decoding and scaling real, so the cached sizes can be checked.
 */
package com.fz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import webservice.WebService;

/** Each app's Device.ImageLoader with its downloadFile, against the stand-in's thumbnails. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailTest {
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> apps() {
        return Apps.parameters(Apps.NAMES);
    }

    private final String app;
    private WebService service;
    /**
     * New views for each test instance, acting as the one list row that every load in a test
     * binds.
     */
    private final ImageView picture = new ImageView(Apps.context());
    private final TextView caption = new TextView(Apps.context());

    public ThumbnailTest(String app) {
        this.app = app;
    }

    @Before
    public void setUp() throws Exception {
        service = new WebService(0);
    }

    @After
    public void tearDown() {
        service.stop();
    }

    private void load(String name, String file) throws Exception {
        load(app, service, picture, caption, name, file);
    }

    /** The picture is the stand-in's one for the name's last part, so a name such as ../x has one too. */
    static void load(String app, WebService service, ImageView picture, TextView caption, String name, String file) throws Exception {
        // Id 51 follows the 50 bundled videos; the picture address uses only the last part of
        // name, so ../x asks for x.
        Object video = Apps.type(app, "Device.videoInfo").getConstructor(String.class, String.class, String.class, String.class)
                .newInstance("51", name, "Video " + name, "http://127.0.0.1:" + service.port() + "/vi/" + new File(name).getName() + "/" + file + ".jpg");
        // Static call through reflection; the last argument is the caption the loader is expected
        // to show.
        Apps.call(null, app, "Device.ImageLoader", "load", Apps.context(), picture, video, caption, "Video " + name);
    }

    private Bitmap cached(String name) {
        // Reads the cached copy by video name; BitmapFactory returns null if no readable file is
        // there.
        return BitmapFactory.decodeFile(new File(Apps.context().getCacheDir(), name).getPath());
    }

    @Test
    public void downloadsHalvesCropsSmallOnesCachesAndShows() throws Exception {
        load("large", "maxresdefault");
        Apps.finishBackgroundWork();
        assertEquals("Video large", caption.getText().toString());
        assertNotNull(picture.getDrawable());
        // The maxresdefault picture must be cached at 640 by 360, and the hqdefault one below at
        // 240 by 120.
        assertEquals(640, cached("large").getWidth());
        assertEquals(360, cached("large").getHeight());

        load("small", "hqdefault");
        Apps.finishBackgroundWork();
        assertEquals("Video small", caption.getText().toString());
        assertEquals(240, cached("small").getWidth());
        assertEquals(120, cached("small").getHeight());
    }

    private static void store(String name) throws Exception {
        // A 64 by 36 picture differs from both downloaded sizes, so its width shows that the cache
        // was used.
        Bitmap stored = Bitmap.createBitmap(64, 36, Bitmap.Config.RGB_565);
        try (FileOutputStream out = new FileOutputStream(new File(Apps.context().getCacheDir(), name))) {
            stored.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    @Test
    public void showsACachedFileWithoutDownloading() throws Exception {
        store("stored");
        // With the service stopped and no background work run, the picture can only come from the
        // cache, and it must appear during the load call itself.
        service.stop();
        load("stored", "maxresdefault");
        assertEquals("Video stored", caption.getText().toString());
        assertEquals(64, picture.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void aFailedDownloadStartsNoOtherOne() throws Exception {
        List<Runnable> downloads = new ArrayList<>();
        // Downloads are queued instead of run, so the test can count them and run each one by
        // hand.
        ShadowPausedAsyncTask.overrideExecutor(downloads::add);
        load("missing", "default");
        assertEquals(1, downloads.size());
        downloads.remove(0).run();
        // Runs the failed task's main-thread completion; any retry would appear as a new queued
        // runnable.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the failed download was started again", downloads.isEmpty());
        assertNull(picture.getDrawable());
    }

    @Test
    public void aRecycledRowShowsOnlyTheVideoThatItIsBoundTo() throws Exception {
        store("stored");
        load("stored", "maxresdefault");
        // Binding pending to the same views must clear the stored picture and caption while its
        // download waits.
        load("pending", "maxresdefault");
        assertEquals("", caption.getText().toString());
        assertNull(picture.getDrawable());

        // Stored is bound again after pending, so when pending's download ends, it must not
        // replace what stored shows.
        load("stored", "maxresdefault");
        Apps.finishBackgroundWork();
        assertEquals("Video stored", caption.getText().toString());
        assertEquals(64, picture.getDrawable().getIntrinsicWidth());
    }
}
