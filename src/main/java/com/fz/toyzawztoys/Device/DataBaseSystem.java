/*
 * Keeps the app's local database in step with each start: on the first run it seeds placeholder
 * settings and a fixed list of videos, and on later runs it loads the stored IDs into
 * GeneralVariable and asks the server only for what is missing or stale. Every other method opens
 * a new DataBase, does one read or write, and closes it, so callers never hold a connection. The
 * LastUpdate getters and setters pair with the once-a-day checks in setAppInfoToDataBase, which
 * compare a stored value with the device's current date.
 */
package com.fz.toyzawztoys.Device;

import android.content.Context;

import com.fz.toyzawztoys.Server.getInfoFromServer;

public class DataBaseSystem {
    /**
     * Takes the first-run branch when the stored USER_ID reads "."; otherwise the settings rows
     * already exist and only refresh work happens.
     */
    public static void setAppInfoToDataBase(Context _context) {
        DataBase db = new DataBase(_context);
        String UserID = db.getValueFromAppInfoTable("USER_ID");
        if (UserID.equals(".")) {
            // "X" marks an ID not received yet; the later-run branch asks the server again for any
            // ID still equal to "X".
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // "0" is stored so that the next run compares it with the device's date and, unless
            // they match, requests an update.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Without a connection both IDs stay "X", and a later start retries them in the else
            // branch.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Seeds 50 videos with ids "50" down to "1" and tags numbered 1 to 50. The second
            // argument is the name, which the list uses both as the video id for playback and as
            // the thumbnail's cache file name.
            videoInfo[] _videoInfo = new videoInfo[]{
                    new videoInfo("50", "DDQcgHilRnE", "ToyzAWZtoys 1", "https://i.ytimg.com/vi/DDQcgHilRnE/maxresdefault.jpg"),
                    new videoInfo("49", "89xr9KBceOY", "ToyzAWZtoys 2", "https://i.ytimg.com/vi/89xr9KBceOY/maxresdefault.jpg"),
                    new videoInfo("48", "VBu_5_ETa4w", "ToyzAWZtoys 3", "https://i.ytimg.com/vi/VBu_5_ETa4w/maxresdefault.jpg"),
                    new videoInfo("47", "eFZ7SZsqQdc", "ToyzAWZtoys 4", "https://i.ytimg.com/vi/eFZ7SZsqQdc/maxresdefault.jpg"),
                    new videoInfo("46", "fFOeR9E16Jo", "ToyzAWZtoys 5", "https://i.ytimg.com/vi/fFOeR9E16Jo/maxresdefault.jpg"),
                    new videoInfo("45", "Ba_s77MWJAA", "ToyzAWZtoys 6", "https://i.ytimg.com/vi/Ba_s77MWJAA/maxresdefault.jpg"),
                    new videoInfo("44", "U_S6IUovJz0", "ToyzAWZtoys 7", "https://i.ytimg.com/vi/U_S6IUovJz0/maxresdefault.jpg"),
                    new videoInfo("43", "SVZmSgjD6xY", "ToyzAWZtoys 8", "https://i.ytimg.com/vi/SVZmSgjD6xY/maxresdefault.jpg"),
                    new videoInfo("42", "r2nHi3sFBac", "ToyzAWZtoys 9", "https://i.ytimg.com/vi/r2nHi3sFBac/maxresdefault.jpg"),
                    new videoInfo("41", "w2aA6xrZaoI", "ToyzAWZtoys 10", "https://i.ytimg.com/vi/w2aA6xrZaoI/maxresdefault.jpg"),
                    new videoInfo("40", "KT-iiwgPwb0", "ToyzAWZtoys 11", "https://i.ytimg.com/vi/KT-iiwgPwb0/maxresdefault.jpg"),
                    new videoInfo("39", "1mOefgf3Txk", "ToyzAWZtoys 12", "https://i.ytimg.com/vi/1mOefgf3Txk/maxresdefault.jpg"),
                    new videoInfo("38", "K3_cLlZsIWU", "ToyzAWZtoys 13", "https://i.ytimg.com/vi/K3_cLlZsIWU/maxresdefault.jpg"),
                    new videoInfo("37", "AD33jcmafKM", "ToyzAWZtoys 14", "https://i.ytimg.com/vi/AD33jcmafKM/maxresdefault.jpg"),
                    new videoInfo("36", "CXeJMYEZLzE", "ToyzAWZtoys 15", "https://i.ytimg.com/vi/CXeJMYEZLzE/maxresdefault.jpg"),
                    new videoInfo("35", "QZQOXSWACG8", "ToyzAWZtoys 16", "https://i.ytimg.com/vi/QZQOXSWACG8/maxresdefault.jpg"),
                    new videoInfo("34", "Youv6dJR2Ok", "ToyzAWZtoys 17", "https://i.ytimg.com/vi/Youv6dJR2Ok/maxresdefault.jpg"),
                    new videoInfo("33", "hg1L_4OeKjc", "ToyzAWZtoys 18", "https://i.ytimg.com/vi/hg1L_4OeKjc/maxresdefault.jpg"),
                    new videoInfo("32", "Yq3Zh2ho91U", "ToyzAWZtoys 19", "https://i.ytimg.com/vi/Yq3Zh2ho91U/maxresdefault.jpg"),
                    new videoInfo("31", "c_q-2MkJqtI", "ToyzAWZtoys 20", "https://i.ytimg.com/vi/c_q-2MkJqtI/maxresdefault.jpg"),
                    new videoInfo("30", "yhf29wRilVg", "ToyzAWZtoys 21", "https://i.ytimg.com/vi/yhf29wRilVg/maxresdefault.jpg"),
                    new videoInfo("29", "hvdPxMxHmdk", "ToyzAWZtoys 22", "https://i.ytimg.com/vi/hvdPxMxHmdk/maxresdefault.jpg"),
                    new videoInfo("28", "QdgMpi7AY6o", "ToyzAWZtoys 23", "https://i.ytimg.com/vi/QdgMpi7AY6o/maxresdefault.jpg"),
                    new videoInfo("27", "VnJDSckbA6w", "ToyzAWZtoys 24", "https://i.ytimg.com/vi/VnJDSckbA6w/maxresdefault.jpg"),
                    new videoInfo("26", "PZrvd7ACEvM", "ToyzAWZtoys 25", "https://i.ytimg.com/vi/PZrvd7ACEvM/maxresdefault.jpg"),
                    new videoInfo("25", "PJHsHtnCD7I", "ToyzAWZtoys 26", "https://i.ytimg.com/vi/PJHsHtnCD7I/maxresdefault.jpg"),
                    new videoInfo("24", "zpfbFN74YiM", "ToyzAWZtoys 27", "https://i.ytimg.com/vi/zpfbFN74YiM/maxresdefault.jpg"),
                    new videoInfo("23", "wi24QJ8cTw0", "ToyzAWZtoys 28", "https://i.ytimg.com/vi/wi24QJ8cTw0/maxresdefault.jpg"),
                    new videoInfo("22", "uzkLNA__tao", "ToyzAWZtoys 29", "https://i.ytimg.com/vi/uzkLNA__tao/maxresdefault.jpg"),
                    new videoInfo("21", "YSenfUhSBJA", "ToyzAWZtoys 30", "https://i.ytimg.com/vi/YSenfUhSBJA/maxresdefault.jpg"),
                    new videoInfo("20", "gOwKkzca9VA", "ToyzAWZtoys 31", "https://i.ytimg.com/vi/gOwKkzca9VA/maxresdefault.jpg"),
                    new videoInfo("19", "9YB_oIBNRNw", "ToyzAWZtoys 32", "https://i.ytimg.com/vi/9YB_oIBNRNw/maxresdefault.jpg"),
                    new videoInfo("18", "g8eQ_uRw9Qg", "ToyzAWZtoys 33", "https://i.ytimg.com/vi/g8eQ_uRw9Qg/maxresdefault.jpg"),
                    new videoInfo("17", "dQFK6kNjMnI", "ToyzAWZtoys 34", "https://i.ytimg.com/vi/dQFK6kNjMnI/maxresdefault.jpg"),
                    new videoInfo("16", "oAqtyxhzhAU", "ToyzAWZtoys 35", "https://i.ytimg.com/vi/oAqtyxhzhAU/maxresdefault.jpg"),
                    new videoInfo("15", "aoRuLc2tz3A", "ToyzAWZtoys 36", "https://i.ytimg.com/vi/aoRuLc2tz3A/maxresdefault.jpg"),
                    new videoInfo("14", "9FiluGTjuq8", "ToyzAWZtoys 37", "https://i.ytimg.com/vi/9FiluGTjuq8/maxresdefault.jpg"),
                    new videoInfo("13", "yG14TnyTh9M", "ToyzAWZtoys 38", "https://i.ytimg.com/vi/yG14TnyTh9M/maxresdefault.jpg"),
                    new videoInfo("12", "5WMYoX7JIjM", "ToyzAWZtoys 39", "https://i.ytimg.com/vi/5WMYoX7JIjM/maxresdefault.jpg"),
                    new videoInfo("11", "gXTi6PpLoKw", "ToyzAWZtoys 40", "https://i.ytimg.com/vi/gXTi6PpLoKw/maxresdefault.jpg"),
                    new videoInfo("10", "RmM7t24-3Lk", "ToyzAWZtoys 41", "https://i.ytimg.com/vi/RmM7t24-3Lk/maxresdefault.jpg"),
                    new videoInfo("9", "bnI30FL4-4g", "ToyzAWZtoys 42", "https://i.ytimg.com/vi/bnI30FL4-4g/maxresdefault.jpg"),
                    new videoInfo("8", "gxp8H-mz0m8", "ToyzAWZtoys 43", "https://i.ytimg.com/vi/gxp8H-mz0m8/maxresdefault.jpg"),
                    new videoInfo("7", "mgOBTfKsfU0", "ToyzAWZtoys 44", "https://i.ytimg.com/vi/mgOBTfKsfU0/maxresdefault.jpg"),
                    new videoInfo("6", "sVhI9mllisA", "ToyzAWZtoys 45", "https://i.ytimg.com/vi/sVhI9mllisA/maxresdefault.jpg"),
                    new videoInfo("5", "Tng9EuCPdOc", "ToyzAWZtoys 46", "https://i.ytimg.com/vi/Tng9EuCPdOc/maxresdefault.jpg"),
                    new videoInfo("4", "WtOAiy457-w", "ToyzAWZtoys 47", "https://i.ytimg.com/vi/WtOAiy457-w/maxresdefault.jpg"),
                    new videoInfo("3", "6OmL0NpSMpQ", "ToyzAWZtoys 48", "https://i.ytimg.com/vi/6OmL0NpSMpQ/maxresdefault.jpg"),
                    new videoInfo("2", "monIw3TrI14", "ToyzAWZtoys 49", "https://i.ytimg.com/vi/monIw3TrI14/maxresdefault.jpg"),
                    new videoInfo("1", "g62J1x-zK3k", "ToyzAWZtoys 50", "https://i.ytimg.com/vi/g62J1x-zK3k/maxresdefault.jpg")};

            // Rows go in array order; video(position) later reads them back by position, as
            // DataBase maps it.
            for (int i = 0; i < _videoInfo.length; i++) {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            // Both branches close db, since this method opened it.
            db.close();
        } else {
            // The update request is skipped when the stored LastUpdateOfVideos already equals the
            // device's current date, so once that value holds today's date, further starts that
            // day send no request.
            if (HardWare.isDeviceConnectedToInternet(_context))
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }


            // Copies the stored IDs into the shared static fields that other code reads. This read
            // happens after the update check and uses the same open db.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // Unlike the Admob check, there is no date limit here: every connected start requests
            // the user ID again while it is still "X".
            if (GeneralVariable.userID.equals("X"))
                if (HardWare.isDeviceConnectedToInternet(_context)) {
                    getInfoFromServer.getUserIDFromServer(_context);
                }

            // The Admob retry is also gated by LastUpdateOfAdmob, so once that holds today's date
            // there are no more attempts that day.
            if (GeneralVariable.admobID.equals("X"))
                if (HardWare.isDeviceConnectedToInternet(_context))
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }

            db.close();
        }

    }

    /**
     * ListViewAdapter.getCount calls this, so each count is a separate open, query and close.
     */
    public static int videoCount(Context _context) {
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Inserts one row as given; nothing here checks for a duplicate name or id.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {

        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();

    }

    /**
     * ListViewAdapter passes list positions straight through, so row order in the list is whatever
     * DataBase returns for each position.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();

        return _videoInfo;

    }

    /**
     * Returns the stored date string that the daily video check compares; it stays "0" until a
     * setter changes it.
     */
    public static String getLastUpdateOfVideos(Context context) {
        String st;
        DataBase db = new DataBase(context);
        st = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return st;

    }

    /**
     * Same pattern for the Admob key; setAppInfoToDataBase compares this with the device date
     * before retrying the Admob ID.
     */
    public static String getLastUpdateOfAdmob(Context context) {
        String st;
        DataBase db = new DataBase(context);
        st = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return st;

    }

    /**
     * Updates an existing key; the first run inserts LastUpdateOfVideos, so the row exists before
     * this is called.
     */
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    /**
     * Writes the value the Admob date check reads on later starts.
     */
    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /**
     * General form of the two setters above, for any key already in the settings table.
     */
    public static void updateAppInfo(Context _context, String key, String value) {

        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, value);
        db.close();
    }
}
