/*
 * Stores the app's key/value settings and its video list in the local database. Each method opens
 * a new DataBase, does one read or write, then closes it. On startup, setAppInfoToDataBase either
 * seeds an empty database or refreshes an existing one. The adapter then reads the list back
 * through videoCount and video. The dates stored under LastUpdateOfVideos and LastUpdateOfAdmob
 * are compared with the device's current date, and a server request is skipped when they match.
 */
package com.fz.supertoyssurprises.Device;

import android.content.Context;

import com.fz.supertoyssurprises.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * The "." check picks one of two paths. On first run the method seeds placeholder settings,
     * asks the server for both IDs if online, and inserts the fixed list. On later runs it may
     * request an update, loads the stored IDs into GeneralVariable, and retries any ID still at
     * its placeholder.
     */
    public static void setAppInfoToDataBase(Context _context) {
        DataBase db = new DataBase(_context);

        if (db.getValueFromAppInfoTable("USER_ID").equals(".")) { // app info table is still empty
            // "X" marks an ID the server has not supplied yet. The else branch tests for exactly
            // this value to decide whether to ask again, so if the device is offline now the IDs
            // are fetched on a later start.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // A seeded date of "0" will not match the device's date unless that date string is
            // "0". So the first start after seeding requests an update from the server once
            // online.
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // The ID requests run only after the placeholder rows exist. The list below is
            // inserted whether or not the device is online.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // Seed list. The first argument is the id (here counting down from 50 to 1) and the
            // second is the name. The name is used as the YouTube video id to play, and as the
            // cache file name for the thumbnail fetched from the fourth argument.
            videoInfo[] _videoInfo = {
                    new videoInfo("50","_Mn_mFlCKbA", "Super ToysSurprises 1", "https://i.ytimg.com/vi/_Mn_mFlCKbA/maxresdefault.jpg"),
                    new videoInfo("49","ftYToqo3-6o", "Super ToysSurprises 2", "https://i.ytimg.com/vi/ftYToqo3-6o/maxresdefault.jpg"),
                    new videoInfo("48","C5Ae668FdUU", "Super ToysSurprises 3", "https://i.ytimg.com/vi/C5Ae668FdUU/maxresdefault.jpg"),
                    new videoInfo("47","OFwrlrRl9ak", "Super ToysSurprises 4", "https://i.ytimg.com/vi/OFwrlrRl9ak/maxresdefault.jpg"),
                    new videoInfo("46","OdfJU83hms0", "Super ToysSurprises 5", "https://i.ytimg.com/vi/OdfJU83hms0/maxresdefault.jpg"),
                    new videoInfo("45","cL3k-v3Por8", "Super ToysSurprises 6", "https://i.ytimg.com/vi/cL3k-v3Por8/maxresdefault.jpg"),
                    new videoInfo("44","dXFeL6kc6sY", "Super ToysSurprises 7", "https://i.ytimg.com/vi/dXFeL6kc6sY/maxresdefault.jpg"),
                    new videoInfo("43","g1ylGMI501Y", "Super ToysSurprises 8", "https://i.ytimg.com/vi/g1ylGMI501Y/maxresdefault.jpg"),
                    new videoInfo("42","4fwVMLU4NcE", "Super ToysSurprises 9", "https://i.ytimg.com/vi/4fwVMLU4NcE/maxresdefault.jpg"),
                    new videoInfo("41","cqnCERgcKpE", "Super ToysSurprises 10", "https://i.ytimg.com/vi/cqnCERgcKpE/maxresdefault.jpg"),
                    new videoInfo("40","kA_CV8sF1kE", "Super ToysSurprises 11", "https://i.ytimg.com/vi/kA_CV8sF1kE/maxresdefault.jpg"),
                    new videoInfo("39","BGFtgPr_wVQ", "Super ToysSurprises 12", "https://i.ytimg.com/vi/BGFtgPr_wVQ/maxresdefault.jpg"),
                    new videoInfo("38","2WLfcScIvxg", "Super ToysSurprises 13", "https://i.ytimg.com/vi/2WLfcScIvxg/maxresdefault.jpg"),
                    new videoInfo("37","tw8l9K58mq4", "Super ToysSurprises 14", "https://i.ytimg.com/vi/tw8l9K58mq4/maxresdefault.jpg"),
                    new videoInfo("36","dvUfCkxbK-Q", "Super ToysSurprises 15", "https://i.ytimg.com/vi/dvUfCkxbK-Q/maxresdefault.jpg"),
                    new videoInfo("35","54hF_2Wha8E", "Super ToysSurprises 16", "https://i.ytimg.com/vi/54hF_2Wha8E/maxresdefault.jpg"),
                    new videoInfo("34","Mb6elBn8Ngc", "Super ToysSurprises 17", "https://i.ytimg.com/vi/Mb6elBn8Ngc/maxresdefault.jpg"),
                    new videoInfo("33","6T7Y9G4gLkM", "Super ToysSurprises 18", "https://i.ytimg.com/vi/6T7Y9G4gLkM/maxresdefault.jpg"),
                    new videoInfo("32","kzDawHLKURo", "Super ToysSurprises 19", "https://i.ytimg.com/vi/kzDawHLKURo/maxresdefault.jpg"),
                    new videoInfo("31","ae85nC2xdeU", "Super ToysSurprises 20", "https://i.ytimg.com/vi/ae85nC2xdeU/maxresdefault.jpg"),
                    new videoInfo("30","PmQtNHlPhfM", "Super ToysSurprises 21", "https://i.ytimg.com/vi/PmQtNHlPhfM/maxresdefault.jpg"),
                    new videoInfo("29","0I9ipSpeFCc", "Super ToysSurprises 22", "https://i.ytimg.com/vi/0I9ipSpeFCc/maxresdefault.jpg"),
                    new videoInfo("28","aLjnzb9xM84", "Super ToysSurprises 23", "https://i.ytimg.com/vi/aLjnzb9xM84/maxresdefault.jpg"),
                    new videoInfo("27","KZ9HqCyeCD4", "Super ToysSurprises 24", "https://i.ytimg.com/vi/KZ9HqCyeCD4/maxresdefault.jpg"),
                    new videoInfo("26","J_f-Fkvurb0", "Super ToysSurprises 25", "https://i.ytimg.com/vi/J_f-Fkvurb0/maxresdefault.jpg"),
                    new videoInfo("25","uWX9Hu5y0rw", "Super ToysSurprises 26", "https://i.ytimg.com/vi/uWX9Hu5y0rw/maxresdefault.jpg"),
                    new videoInfo("24","PhhOHJOQq38", "Super ToysSurprises 27", "https://i.ytimg.com/vi/PhhOHJOQq38/maxresdefault.jpg"),
                    new videoInfo("23","G1gTanmK6AY", "Super ToysSurprises 28", "https://i.ytimg.com/vi/G1gTanmK6AY/maxresdefault.jpg"),
                    new videoInfo("22","Lr-pRp5K_tE", "Super ToysSurprises 29", "https://i.ytimg.com/vi/Lr-pRp5K_tE/maxresdefault.jpg"),
                    new videoInfo("21","dmQLQMpoNkk", "Super ToysSurprises 30", "https://i.ytimg.com/vi/dmQLQMpoNkk/maxresdefault.jpg"),
                    new videoInfo("20","R0b2JAQIXt4", "Super ToysSurprises 31", "https://i.ytimg.com/vi/R0b2JAQIXt4/maxresdefault.jpg"),
                    new videoInfo("19","gVpLWYv0JYA", "Super ToysSurprises 32", "https://i.ytimg.com/vi/gVpLWYv0JYA/maxresdefault.jpg"),
                    new videoInfo("18","wmnkMFZXBB8", "Super ToysSurprises 33", "https://i.ytimg.com/vi/wmnkMFZXBB8/maxresdefault.jpg"),
                    new videoInfo("17","nKfBmvVcxwc", "Super ToysSurprises 34", "https://i.ytimg.com/vi/nKfBmvVcxwc/maxresdefault.jpg"),
                    new videoInfo("16","KtsC8253i-0", "Super ToysSurprises 35", "https://i.ytimg.com/vi/KtsC8253i-0/maxresdefault.jpg"),
                    new videoInfo("15","tcs0N0gWxz8", "Super ToysSurprises 36", "https://i.ytimg.com/vi/tcs0N0gWxz8/maxresdefault.jpg"),
                    new videoInfo("14","JbvvWSf9JBY", "Super ToysSurprises 37", "https://i.ytimg.com/vi/JbvvWSf9JBY/maxresdefault.jpg"),
                    new videoInfo("13","LfJzsTYzPQY", "Super ToysSurprises 38", "https://i.ytimg.com/vi/LfJzsTYzPQY/maxresdefault.jpg"),
                    new videoInfo("12","gCDTa3P3wmw", "Super ToysSurprises 39", "https://i.ytimg.com/vi/gCDTa3P3wmw/maxresdefault.jpg"),
                    new videoInfo("11","iGqDiyT8PxY", "Super ToysSurprises 40", "https://i.ytimg.com/vi/iGqDiyT8PxY/maxresdefault.jpg"),
                    new videoInfo("10","EB923VLNA34", "Super ToysSurprises 41", "https://i.ytimg.com/vi/EB923VLNA34/maxresdefault.jpg"),
                    new videoInfo("9","uFqudxyxEQ0", "Super ToysSurprises 42", "https://i.ytimg.com/vi/uFqudxyxEQ0/maxresdefault.jpg"),
                    new videoInfo("8","5S7hYge6j6g", "Super ToysSurprises 43", "https://i.ytimg.com/vi/5S7hYge6j6g/maxresdefault.jpg"),
                    new videoInfo("7","yLbZEUzJ7QM", "Super ToysSurprises 44", "https://i.ytimg.com/vi/yLbZEUzJ7QM/maxresdefault.jpg"),
                    new videoInfo("6","h8ng_RWM-BA", "Super ToysSurprises 45", "https://i.ytimg.com/vi/h8ng_RWM-BA/maxresdefault.jpg"),
                    new videoInfo("5","d-xfLRJo4Sc", "Super ToysSurprises 46", "https://i.ytimg.com/vi/d-xfLRJo4Sc/maxresdefault.jpg"),
                    new videoInfo("4","I05lvObCi9E", "Super ToysSurprises 47", "https://i.ytimg.com/vi/I05lvObCi9E/maxresdefault.jpg"),
                    new videoInfo("3","rlPn986Zr3s", "Super ToysSurprises 48", "https://i.ytimg.com/vi/rlPn986Zr3s/maxresdefault.jpg"),
                    new videoInfo("2","46_W5zmx_ZM", "Super ToysSurprises 49", "https://i.ytimg.com/vi/46_W5zmx_ZM/maxresdefault.jpg"),
                    new videoInfo("1","mHn0_eh6psA", "Super ToysSurprises 50", "https://i.ytimg.com/vi/mHn0_eh6psA/maxresdefault.jpg"),
            };


            // Rows are inserted in array order, one call per video, all through the same open
            // connection.
            for (int i = 0; i < _videoInfo.length; i++) {
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            // The connection is closed only after every seed row is written.
            db.close();
        } else {

            // The update needs both a connection and a stored date that differs from today's.
            // Because of short-circuit evaluation, getLastUpdateOfVideos opens a second DataBase
            // only when online, while db is still open.
            if (HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                getInfoFromServer.getUpdateFromServer(_context);
            }

            // The stored values replace the "X" defaults in GeneralVariable for this run. If the
            // row still holds "X" because the earlier fetch failed, the check below catches it.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // retry fetching ids that are still unset
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)) {
                // The user ID is retried on every online start while it is "X". It has no daily
                // limit, unlike the admob ID below.
                getInfoFromServer.getUserIDFromServer(_context);
            }

            // The admob ID retry is also limited by LastUpdateOfAdmob, so when its date equals
            // today's date no request is made even if the value is still "X".
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context) && !getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            db.close();
        }
    }


    /**
     * ListViewAdapter.getCount calls this every time, so each call opens and closes the database.
     */
    public static int videoCount(Context _context) {
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }

    /**
     * Appends one row. A list on screen shows it only after its adapter is refreshed.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * The position is passed unchanged to getValueFromVideoTable, which decides how a list
     * position maps to a stored row.
     */
    public static videoInfo video(Context _context, int _position) {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns whatever is stored under the key, which is "0" right after seeding. It is compared
     * as a string against HardWare.getCurrentDateFromDevice.
     */
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }


    /**
     * Same as getLastUpdateOfVideos but for the admob date, which only gates the admob ID retry.
     */
    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    /**
     * Updates an existing row. setAppInfoToDataBase creates that row when it seeds the table.
     */
    public static void setLastUpdateOfVideos(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }


    public static void setLastUpdateOfAdmob(Context context, String value) {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /**
     * General form of the two date setters: any app info key can be updated through it.
     */
    public static void updateAppInfo(Context _context, String key, String value) {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, value);
        db.close();
    }

}
