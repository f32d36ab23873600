package com.fz.supertoyscollector.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What the apps ask of the device: its connection, its date and the app's own folder.
 */
public class HardWare {
    public static boolean isDeviceConnectedToInternet(Context _context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Always in the one format yyyy-MM-dd, as the stored LastUpdateOf... values are compared with
     * it by equality.
     */
    public static String getCurrentDateFromDevice(Context _context) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * The app's own folder, named after GeneralVariable.appID in the app's files directory.
     */
    public static void makeFolder(Context _context) {
        File folder = new File(_context.getFilesDir(), GeneralVariable.appID);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
