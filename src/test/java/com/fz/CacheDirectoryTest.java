/*
 * Asks two apps to load a thumbnail for a video named "../escaped" from a local web service. It
 * then checks that nothing was written beside the cache directory and that the row's picture and
 * caption stay empty.
 */
package com.fz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import webservice.WebService;

/** The two apps whose thumbnail cache refuses video names that lead outside it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CacheDirectoryTest {
    @Test
    public void aNameLeavingTheCacheDirectoryIsRefused() throws Exception {
        // Started before the loop and stopped in finally, so a failed assertion does not leave it
        // running.
        WebService service = new WebService(0);
        try {
            for (String app : new String[]{"ToyzAwesomeToys", "toyzawztoys"}) {
                ImageView picture = new ImageView(Apps.context());
                TextView caption = new TextView(Apps.context());
                ThumbnailTest.load(app, service, picture, caption, "../escaped", "maxresdefault");
                Apps.finishBackgroundWork();
                // The parent of the cache directory is where "../escaped" would resolve from it.
                // The app name labels which app failed.
                assertFalse(app, new File(Apps.context().getCacheDir().getParentFile(), "escaped").exists());
                assertEquals("", caption.getText().toString());
                assertNull(picture.getDrawable());
            }
        } finally {
            service.stop();
        }
    }
}
