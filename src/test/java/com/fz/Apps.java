/*
 * Reaches each app's classes by reflection, as the nine apps repeat the same class names under
 * different packages. type builds the class name, and call, get and set reach the class's public
 * methods and static fields. The remaining helpers wrap these for the app's database,
 * connectivity, dates and background tasks. reset or pointAt runs before an app starts whenever a
 * test needs known starting values.
 */
package com.fz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Reaches the nine apps' same-named classes by their package, com.fz.APP, and drives the
 * background work that they start.
 */
public final class Apps {
    public static final String[] NAMES = {"ToyzAwesomeToys", "genieslime", "genieslimeclay", "superbubbletoys",
            "supergenietoys", "supertoyscollector", "supertoyssurprises", "toyzawztoys", "toyzbubbletoys"};

    private Apps() {
    }

    /**
     * Wraps each name as a one-element row. That is the shape the parameterized runner passes to a
     * test's single-argument constructor.
     */
    public static Collection<Object[]> parameters(String... names) {
        Collection<Object[]> parameters = new ArrayList<>();
        for (String name : names) {
            parameters.add(new Object[]{name});
        }
        return parameters;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static Class<?> type(String app, String name) throws ClassNotFoundException {
        // For example, type("genieslime", "Device.DataBase") loads
        // com.fz.genieslime.Device.DataBase.
        return Class.forName("com.fz." + app + "." + name);
    }

    /** Calls the static or instance method of that name that takes args.length arguments. */
    public static Object call(Object target, String app, String name, String method, Object... args) throws Exception {
        // getMethods lists public methods only, inherited ones included, which is how close on
        // SQLiteOpenHelper is found. When two overloads take the same number of arguments,
        // whichever comes first is called. A null target suits static methods only.
        for (Method m : type(app, name).getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(name + "." + method);
    }

    public static Object get(String app, String name, String field) throws Exception {
        // getField finds public fields only, and the null target reads a static one.
        return type(app, name).getField(field).get(null);
    }

    public static void set(String app, String name, String field, Object value) throws Exception {
        // An Integer set into an int field is unboxed, while null set into a primitive field
        // throws.
        type(app, name).getField(field).set(null, value);
    }

    /** The Robolectric sandbox keeps the apps' static fields from one test to the next. */
    public static void reset(String app, String webService) throws Exception {
        set(app, "Device.GeneralVariable", "userID", "X");
        set(app, "Device.GeneralVariable", "admobID", "X");
        set(app, "Device.GeneralVariable", "videoPosition", 0);
        set(app, "Device.GeneralVariable", "listViewAdapter", null);
        // The addresses are rebuilt after the other fields are reset.
        pointAt(app, webService);
    }

    /**
     * Each address ends in "appID=" because the apps' server calls append GeneralVariable.appID to
     * it.
     */
    public static void pointAt(String app, String webService) throws Exception {
        set(app, "Device.GeneralVariable", "UserIDWebService", webService + "/webservices/fileDownload.asmx/getUserID?appID=");
        set(app, "Device.GeneralVariable", "AdmobIDWebService", webService + "/webservices/KZ.asmx/getAdmobID?appID=");
        set(app, "Device.GeneralVariable", "updateWebService", webService + "/webservices/KZ.asmx/getKZupdate?appID=");
    }

    public static String appID(String app) throws Exception {
        return (String) get(app, "Device.GeneralVariable", "appID");
    }

    /** Robolectric's device starts connected. */
    public static void connected(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With null as the active network, HardWare.isDeviceConnectedToInternet returns false.
        // Otherwise an available, connected Wi-Fi network is reported.
        shadowOf(connectivity).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
    }

    public static String today() {
        // Uses the same pattern and locale as HardWare.getCurrentDateFromDevice, so a stored
        // update date can be compared with it by equality.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static void initialization(String app) throws Exception {
        call(null, app, "Device.System", "initialization", context());
    }

    public static String appInfo(String app, String key) throws Exception {
        // Constructing the app's DataBase opens it and creates the tables on first use. The helper
        // opened here is closed again before returning.
        Object db = type(app, "Device.DataBase").getConstructor(Context.class).newInstance(context());
        String value = (String) call(db, app, "Device.DataBase", "getValueFromAppInfoTable", key);
        call(db, app, "Device.DataBase", "close");
        return value;
    }

    public static int videoCount(String app) throws Exception {
        return (Integer) call(null, app, "Device.DataBaseSystem", "videoCount", context());
    }

    public static Object video(String app, int position) throws Exception {
        // The int position is boxed here and unboxed again by Method.invoke.
        return call(null, app, "Device.DataBaseSystem", "video", context(), position);
    }

    public static String field(Object videoInfo, String field) throws Exception {
        // Reads a public String field, such as "name", from the object's own class.
        return (String) videoInfo.getClass().getField(field).get(videoInfo);
    }

    /**
     * Lets the AsyncTasks queued so far finish, then runs what they posted to the main thread.
     * AsyncTask.execute runs its tasks one after another, so a marker queued behind them runs last.
     */
    public static void finishBackgroundWork() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The marker only counts the latch down, and the 30-second limit turns a task that never
        // ends into a failed assertion instead of a hang.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue("background work still running", done.await(30, TimeUnit.SECONDS));
        // Runs the onPostExecute callbacks that the finished tasks posted. Work that those
        // callbacks start in turn is not waited for.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
