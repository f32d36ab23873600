/*
 * Wraps DataBase in static helpers that each open the database, perform one read or write, and
 * close it again. The main entry, setAppInfoToDataBase, runs at startup. On a first launch it
 * seeds the settings table with placeholder values and the video table with a built-in list. On
 * later launches it decides whether to call the server for new videos, a user ID or an ad ID. The
 * string "X" marks an ID not yet fetched, and the strings stored under LastUpdateOfVideos and
 * LastUpdateOfAdmob are compared with the device's current date before those server calls.
 */
package com.fz.genieslimeclay.Device;

import android.content.Context;

import com.fz.genieslimeclay.Server.getInfoFromServer;

public class DataBaseSystem {
    public static void setAppInfoToDataBase(Context _context) {
        final DataBase db = new DataBase(_context);
        // A missing USER_ID row reads as ".", which marks a first launch; once seeded, the row's
        // presence sends every later launch down the else branch.
        String value = db.getValueFromAppInfoTable("USER_ID");
        if (value.equals(".")) {
            // All four keys are inserted before any server call because updateDataInAppTable only
            // changes rows that already exist, so a later update of one of these keys would
            // otherwise change nothing.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // The seeded "0" is compared with the device date on later launches like any stored
            // date.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
            // Offline, the IDs stay "X", and the else branch tries again on a later launch when
            // online.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // Built-in list of 50 videos inserted on a first launch, whether or not the device is
            // online; this branch does not copy the stored IDs into GeneralVariable.
            videoInfo[] _videoInfo = {
                    new videoInfo("50", "7DaG4Xqe0DI", "Genie SlimeClay 1", "https://i.ytimg.com/vi/7DaG4Xqe0DI/maxresdefault.jpg"),
                    new videoInfo("49", "b2fLMH1c87o", "Genie SlimeClay 2", "https://i.ytimg.com/vi/b2fLMH1c87o/maxresdefault.jpg"),
                    new videoInfo("48", "SjfkV6NNafY", "Genie SlimeClay 3", "https://i.ytimg.com/vi/SjfkV6NNafY/maxresdefault.jpg"),
                    new videoInfo("47", "6tCoh3K3BJs", "Genie SlimeClay 4", "https://i.ytimg.com/vi/6tCoh3K3BJs/maxresdefault.jpg"),
                    new videoInfo("46", "9hKagVts9pE", "Genie SlimeClay 5", "https://i.ytimg.com/vi/9hKagVts9pE/maxresdefault.jpg"),
                    new videoInfo("45", "OiqvrP27MfU", "Genie SlimeClay 6", "https://i.ytimg.com/vi/OiqvrP27MfU/maxresdefault.jpg"),
                    new videoInfo("44", "1vmfowwFiYs", "Genie SlimeClay 7", "https://i.ytimg.com/vi/1vmfowwFiYs/maxresdefault.jpg"),
                    new videoInfo("43", "aGrVVEZQmd8", "Genie SlimeClay 8", "https://i.ytimg.com/vi/aGrVVEZQmd8/maxresdefault.jpg"),
                    new videoInfo("42", "IsjY_vsyvfw", "Genie SlimeClay 9", "https://i.ytimg.com/vi/IsjY_vsyvfw/maxresdefault.jpg"),
                    new videoInfo("41", "CfObBNuRT0k", "Genie SlimeClay 10", "https://i.ytimg.com/vi/CfObBNuRT0k/maxresdefault.jpg"),
                    new videoInfo("40", "FhBqk11jKKQ", "Genie SlimeClay 11", "https://i.ytimg.com/vi/FhBqk11jKKQ/maxresdefault.jpg"),
                    new videoInfo("39", "WhzSm-YZvEs", "Genie SlimeClay 12", "https://i.ytimg.com/vi/WhzSm-YZvEs/maxresdefault.jpg"),
                    new videoInfo("38", "CHK5E1WaBhA", "Genie SlimeClay 13", "https://i.ytimg.com/vi/CHK5E1WaBhA/maxresdefault.jpg"),
                    new videoInfo("37", "ahnmwHcmH1A", "Genie SlimeClay 14", "https://i.ytimg.com/vi/ahnmwHcmH1A/maxresdefault.jpg"),
                    new videoInfo("36", "4JU55xVq1K4", "Genie SlimeClay 15", "https://i.ytimg.com/vi/4JU55xVq1K4/maxresdefault.jpg"),
                    new videoInfo("35", "oHBflqYSAWQ", "Genie SlimeClay 16", "https://i.ytimg.com/vi/oHBflqYSAWQ/maxresdefault.jpg"),
                    new videoInfo("34", "qqjjo9KDwHs", "Genie SlimeClay 17", "https://i.ytimg.com/vi/qqjjo9KDwHs/maxresdefault.jpg"),
                    new videoInfo("33", "c78IFFNK990", "Genie SlimeClay 18", "https://i.ytimg.com/vi/c78IFFNK990/maxresdefault.jpg"),
                    new videoInfo("32", "kob0__SsHJk", "Genie SlimeClay 19", "https://i.ytimg.com/vi/kob0__SsHJk/maxresdefault.jpg"),
                    new videoInfo("31", "YyE-qNLZQF4", "Genie SlimeClay 20", "https://i.ytimg.com/vi/YyE-qNLZQF4/maxresdefault.jpg"),
                    new videoInfo("30", "ogLvLnk-G3s", "Genie SlimeClay 21", "https://i.ytimg.com/vi/ogLvLnk-G3s/maxresdefault.jpg"),
                    new videoInfo("29", "9nlyGBUN6KM", "Genie SlimeClay 22", "https://i.ytimg.com/vi/9nlyGBUN6KM/maxresdefault.jpg"),
                    new videoInfo("28", "yaYGZA4DjS8", "Genie SlimeClay 23", "https://i.ytimg.com/vi/yaYGZA4DjS8/maxresdefault.jpg"),
                    new videoInfo("27", "Sej_amXWTm8", "Genie SlimeClay 24", "https://i.ytimg.com/vi/Sej_amXWTm8/maxresdefault.jpg"),
                    new videoInfo("26", "jXtezWLZc48", "Genie SlimeClay 25", "https://i.ytimg.com/vi/jXtezWLZc48/maxresdefault.jpg"),
                    new videoInfo("25", "zu7mXr2n0EU", "Genie SlimeClay 26", "https://i.ytimg.com/vi/zu7mXr2n0EU/maxresdefault.jpg"),
                    new videoInfo("24", "x0B7SPwsW4E", "Genie SlimeClay 27", "https://i.ytimg.com/vi/x0B7SPwsW4E/maxresdefault.jpg"),
                    new videoInfo("23", "9J5qHtWm1H4", "Genie SlimeClay 28", "https://i.ytimg.com/vi/9J5qHtWm1H4/maxresdefault.jpg"),
                    new videoInfo("22", "3RnIJMRx9zM", "Genie SlimeClay 29", "https://i.ytimg.com/vi/3RnIJMRx9zM/maxresdefault.jpg"),
                    new videoInfo("21", "TqF9z7CMhXU", "Genie SlimeClay 30", "https://i.ytimg.com/vi/TqF9z7CMhXU/maxresdefault.jpg"),
                    new videoInfo("20", "OfrG-FrBVJ8", "Genie SlimeClay 31", "https://i.ytimg.com/vi/OfrG-FrBVJ8/maxresdefault.jpg"),
                    new videoInfo("19", "mj2_bc5ekLo", "Genie SlimeClay 32", "https://i.ytimg.com/vi/mj2_bc5ekLo/maxresdefault.jpg"),
                    new videoInfo("18", "lvNmBMLQPSM", "Genie SlimeClay 33", "https://i.ytimg.com/vi/lvNmBMLQPSM/maxresdefault.jpg"),
                    new videoInfo("17", "4SZ0A5aUJsM", "Genie SlimeClay 34", "https://i.ytimg.com/vi/4SZ0A5aUJsM/maxresdefault.jpg"),
                    new videoInfo("16", "ObQwVnkA51E", "Genie SlimeClay 35", "https://i.ytimg.com/vi/ObQwVnkA51E/maxresdefault.jpg"),
                    new videoInfo("15", "VuCx94wQrG8", "Genie SlimeClay 36", "https://i.ytimg.com/vi/VuCx94wQrG8/maxresdefault.jpg"),
                    new videoInfo("14", "VSlEOdWV7mA", "Genie SlimeClay 37", "https://i.ytimg.com/vi/VSlEOdWV7mA/maxresdefault.jpg"),
                    new videoInfo("13", "SnAcDTiCQdM", "Genie SlimeClay 38", "https://i.ytimg.com/vi/SnAcDTiCQdM/maxresdefault.jpg"),
                    new videoInfo("12", "n-ZBwPz_0MM", "Genie SlimeClay 39", "https://i.ytimg.com/vi/n-ZBwPz_0MM/maxresdefault.jpg"),
                    new videoInfo("11", "QYDD7q93QZU", "Genie SlimeClay 40", "https://i.ytimg.com/vi/QYDD7q93QZU/maxresdefault.jpg"),
                    new videoInfo("10", "SWp2L5jVrVA", "Genie SlimeClay 41", "https://i.ytimg.com/vi/SWp2L5jVrVA/maxresdefault.jpg"),
                    new videoInfo("9", "H0sjF0IhVoQ", "Genie SlimeClay 42", "https://i.ytimg.com/vi/H0sjF0IhVoQ/maxresdefault.jpg"),
                    new videoInfo("8", "r7bAGlz7MzE", "Genie SlimeClay 43", "https://i.ytimg.com/vi/r7bAGlz7MzE/maxresdefault.jpg"),
                    new videoInfo("7", "wI3NDiACDXs", "Genie SlimeClay 44", "https://i.ytimg.com/vi/wI3NDiACDXs/maxresdefault.jpg"),
                    new videoInfo("6", "m4p-KVFfXlk", "Genie SlimeClay 45", "https://i.ytimg.com/vi/m4p-KVFfXlk/maxresdefault.jpg"),
                    new videoInfo("5", "T5IVISk46Ag", "Genie SlimeClay 46", "https://i.ytimg.com/vi/T5IVISk46Ag/maxresdefault.jpg"),
                    new videoInfo("4", "3wzLN78e_uM", "Genie SlimeClay 47", "https://i.ytimg.com/vi/3wzLN78e_uM/maxresdefault.jpg"),
                    new videoInfo("3", "_Gm0TPFl4Hw", "Genie SlimeClay 48", "https://i.ytimg.com/vi/_Gm0TPFl4Hw/maxresdefault.jpg"),
                    new videoInfo("2", "0aC1y2GHvfw", "Genie SlimeClay 49", "https://i.ytimg.com/vi/0aC1y2GHvfw/maxresdefault.jpg"),
                    new videoInfo("1", "QSv3VYjkASE", "Genie SlimeClay 50", "https://i.ytimg.com/vi/QSv3VYjkASE/maxresdefault.jpg"),
            };

            // Insert results are ignored, and each insert catches its own exception, so a failed
            // row is skipped and the remaining rows are still inserted.
            for (int i = 0; i < _videoInfo.length; i++) {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            db.close();
        } else {
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // Asks the server for updates only when the stored LastUpdateOfVideos string
                // differs from the device's current date string.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // Read after the update call has been made, then copied into the shared
            // GeneralVariable fields.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // "X" means no user ID has been stored yet; unlike the ad ID, this retry runs on every
            // online launch with no date check.
            if (GeneralVariable.userID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }
            if (GeneralVariable.admobID.equals("X")) {
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    // The ad ID fetch is further limited by comparing LastUpdateOfAdmob with the
                    // device date.
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }
            db.close();
        }
    }

    /**
     * Counts rows on each call; ListViewAdapter.getCount goes through here, so every count opens
     * and closes the database.
     */
    public static int videoCount(Context _context) {
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Inserts without checking for an existing row with the same ID, so adding a video twice lists
     * it twice.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * Position indexes the ID-descending order; an empty table returns the "." placeholder.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns "." if the key row is absent.
     */
    public static String getLastUpdateOfVideos(Context _context) {
        DataBase db = new DataBase(_context);
        String value = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return value;
    }

    public static String getLastUpdateOfAdmob(Context _context) {
        DataBase db = new DataBase(_context);
        String value = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return value;
    }

    /**
     * Updates only an existing row; on a database not yet seeded by setAppInfoToDataBase this
     * stores nothing.
     */
    public static void setLastUpdateOfVideos(Context _context, String _value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfVideos", _value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context _context, String _value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable("LastUpdateOfAdmob", _value);
        db.close();
    }

    /**
     * Same rule for any key: a key that was never inserted is not created here.
     */
    public static void updateAppInfo(Context _context, String _key, String _value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(_key, _value);
        db.close();
    }
}
