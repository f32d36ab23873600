/*
 * Drives one app from its first screen to where it comes to rest. Each launch builds the first
 * activity and lets time pass and background work finish. It then follows every explicit activity
 * start in turn, stopping the one before. The last activity's list rows and a picture of its
 * screen are then reported. All launches run within one test, so a later launch finds the database
 * and files that the earlier one left.
 */
package com.fz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fz.ToyzAwesomeToys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not part of the test run: launches one app under Robolectric against a running web service,
 * follows the activities that it starts, prints what shows and writes target/launch-APP-N.png.
 * mvn -q test -Dtest=Launch -Dapp=genieslime -Dwebservice=http://127.0.0.1:8080 [-Dlaunches=2]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        String app = System.getProperty("app", "ToyzAwesomeToys");
        Apps.pointAt(app, System.getProperty("webservice", "http://127.0.0.1:8080"));
        // Only ToyzAwesomeToys opens with LoginActivity, while the others start at MainActivity.
        String first = app.equals("ToyzAwesomeToys") ? "LoginActivity" : "MainActivity";
        for (int launch = 1; launch <= Integer.getInteger("launches", 1); launch++) {
            ActivityController<? extends Activity> shown = Robolectric.buildActivity((Class<? extends Activity>) Apps.type(app, first)).setup();
            settle();
            // Each started intent is taken off the queue as it is read. An intent without a
            // component, such as an implicit one, ends the chain.
            for (Intent next = shadowOf(shown.get()).getNextStartedActivity(); next != null && next.getComponent() != null;
                 next = shadowOf(shown.get()).getNextStartedActivity()) {
                shown.pause().stop();
                // The intent is passed on so the new activity sees the extras it was started with.
                shown = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
                settle();
            }
            report(app, launch, shown.get());
            shown.pause().stop().destroy();
        }
    }

    /** Lets the clock run past LoginActivity's 2500 ms and the downloads finish. */
    private static void settle() throws Exception {
        for (int round = 0; round < 4; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Apps.finishBackgroundWork();
        }
    }

    private static void report(String app, int launch, Activity activity) throws Exception {
        System.out.println(app + ", launch " + launch + ": " + activity.getClass().getName() + " shows");
        ListView list = activity.findViewById(R.id.listView);
        // A screen without the list prints no rows. Only rows laid out on screen are children, so
        // a row's adapter position is the first visible position plus i.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean picture = ((ImageView) row.findViewById(R.id.cellView)).getDrawable() != null;
            System.out.println("  row " + (list.getFirstVisiblePosition() + i) + ": \""
                    + ((TextView) row.findViewById(R.id.cellText)).getText() + "\"" + (picture ? " with its picture" : " without picture"));
        }
        View screen = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the picture's size.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File png = new File("target", "launch-" + app + "-" + launch + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture of the screen: " + png.getPath());
    }
}
