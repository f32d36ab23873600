/*
 * Static wrappers around DataBase: each call opens a fresh helper, does one read or write, and
 * closes it. setAppInfoToDataBase is the startup step. On first run it seeds four settings and
 * fifty built-in videos and, when online, asks getInfoFromServer for the user and ad IDs. On later
 * runs it requests an update when the stored date differs from the device date, then copies the
 * stored IDs into GeneralVariable, which Admob reads. The setters only update existing rows, so
 * they depend on the seeding done here.
 */
package com.fz.genieslime.Device;

import android.content.Context;

import com.fz.genieslime.Server.getInfoFromServer;

public class DataBaseSystem {
    public static void setAppInfoToDataBase(Context _context){
        DataBase db = new DataBase(_context);
        // A missing USER_ID row marks the first run; the rows inserted below make every later call
        // take the else branch.
        if(db.getValueFromAppInfoTable("USER_ID").equals(".")){
            // "X" is the value the else branch and Admob test for, so both IDs count as not yet
            // received until something overwrites them.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
            // Offline on first run skips both requests; the next start retries them in the else
            // branch because the IDs still read "X".
            if(HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // This branch does not copy the stored IDs into GeneralVariable, so during the first
            // run they keep whatever value they already hold.
            videoInfo[] _videoInfo = new videoInfo[]{
                    new videoInfo("50", "MYlw5wQtywQ", "Genie Slime 1", "https://i.ytimg.com/vi/MYlw5wQtywQ/maxresdefault.jpg"),
                    new videoInfo("49", "v0Woqk1QHzo", "Genie Slime 2", "https://i.ytimg.com/vi/v0Woqk1QHzo/maxresdefault.jpg"),
                    new videoInfo("48", "GDjZEsZQEyc", "Genie Slime 3", "https://i.ytimg.com/vi/GDjZEsZQEyc/maxresdefault.jpg"),
                    new videoInfo("47", "t3zh2uDChY0", "Genie Slime 4", "https://i.ytimg.com/vi/t3zh2uDChY0/maxresdefault.jpg"),
                    new videoInfo("46", "zWdovoqO5tc", "Genie Slime 5", "https://i.ytimg.com/vi/zWdovoqO5tc/maxresdefault.jpg"),
                    new videoInfo("45", "wOWUR3Sm0-o", "Genie Slime 6", "https://i.ytimg.com/vi/wOWUR3Sm0-o/maxresdefault.jpg"),
                    new videoInfo("44", "bQ4lBU-UZh0", "Genie Slime 7", "https://i.ytimg.com/vi/bQ4lBU-UZh0/maxresdefault.jpg"),
                    new videoInfo("43", "XoWYnSqOiJI", "Genie Slime 8", "https://i.ytimg.com/vi/XoWYnSqOiJI/maxresdefault.jpg"),
                    new videoInfo("42", "lW1ljVmtllI", "Genie Slime 9", "https://i.ytimg.com/vi/lW1ljVmtllI/maxresdefault.jpg"),
                    new videoInfo("41", "9jNLyNHrLyU", "Genie Slime 10", "https://i.ytimg.com/vi/9jNLyNHrLyU/maxresdefault.jpg"),
                    new videoInfo("40", "2euYjDLv4Ow", "Genie Slime 11", "https://i.ytimg.com/vi/2euYjDLv4Ow/maxresdefault.jpg"),
                    new videoInfo("39", "iZdd2AWCy3s", "Genie Slime 12", "https://i.ytimg.com/vi/iZdd2AWCy3s/maxresdefault.jpg"),
                    new videoInfo("38", "2sCnNp9kp08", "Genie Slime 13", "https://i.ytimg.com/vi/2sCnNp9kp08/maxresdefault.jpg"),
                    new videoInfo("37", "ibAPyPA7zeY", "Genie Slime 14", "https://i.ytimg.com/vi/ibAPyPA7zeY/maxresdefault.jpg"),
                    new videoInfo("36", "FaZjm8H1pR0", "Genie Slime 15", "https://i.ytimg.com/vi/FaZjm8H1pR0/maxresdefault.jpg"),
                    new videoInfo("35", "jUGbpY4ZU1E", "Genie Slime 16", "https://i.ytimg.com/vi/jUGbpY4ZU1E/maxresdefault.jpg"),
                    new videoInfo("34", "jht3bofOyww", "Genie Slime 17", "https://i.ytimg.com/vi/jht3bofOyww/maxresdefault.jpg"),
                    new videoInfo("33", "JgT8lq7B6so", "Genie Slime 18", "https://i.ytimg.com/vi/JgT8lq7B6so/maxresdefault.jpg"),
                    new videoInfo("32", "bqnMqSZwttE", "Genie Slime 19", "https://i.ytimg.com/vi/bqnMqSZwttE/maxresdefault.jpg"),
                    new videoInfo("31", "bHmBFR4ffTU", "Genie Slime 20", "https://i.ytimg.com/vi/bHmBFR4ffTU/maxresdefault.jpg"),
                    new videoInfo("30", "p7JZodUAAWo", "Genie Slime 21", "https://i.ytimg.com/vi/p7JZodUAAWo/maxresdefault.jpg"),
                    new videoInfo("29", "-_qqulOrLB0", "Genie Slime 22", "https://i.ytimg.com/vi/-_qqulOrLB0/maxresdefault.jpg"),
                    new videoInfo("28", "Die4onXfAPQ", "Genie Slime 23", "https://i.ytimg.com/vi/Die4onXfAPQ/maxresdefault.jpg"),
                    new videoInfo("27", "yre7XQvYPPg", "Genie Slime 24", "https://i.ytimg.com/vi/yre7XQvYPPg/maxresdefault.jpg"),
                    new videoInfo("26", "PPJAC6KNcS0", "Genie Slime 25", "https://i.ytimg.com/vi/PPJAC6KNcS0/maxresdefault.jpg"),
                    new videoInfo("25", "tC8RIthG7PU", "Genie Slime 26", "https://i.ytimg.com/vi/tC8RIthG7PU/maxresdefault.jpg"),
                    new videoInfo("24", "6osMsY9vgA0", "Genie Slime 27", "https://i.ytimg.com/vi/6osMsY9vgA0/maxresdefault.jpg"),
                    new videoInfo("23", "iDjTdxkX29I", "Genie Slime 28", "https://i.ytimg.com/vi/iDjTdxkX29I/maxresdefault.jpg"),
                    new videoInfo("22", "l8aHuf0c71A", "Genie Slime 29", "https://i.ytimg.com/vi/l8aHuf0c71A/maxresdefault.jpg"),
                    new videoInfo("21", "pXpxPMNJe-g", "Genie Slime 30", "https://i.ytimg.com/vi/pXpxPMNJe-g/maxresdefault.jpg"),
                    new videoInfo("20", "6qasmTvxI9s", "Genie Slime 31", "https://i.ytimg.com/vi/6qasmTvxI9s/maxresdefault.jpg"),
                    new videoInfo("19", "7VeAdQJ7LOI", "Genie Slime 32", "https://i.ytimg.com/vi/7VeAdQJ7LOI/maxresdefault.jpg"),
                    new videoInfo("18", "RIFNR4-Shvc", "Genie Slime 33", "https://i.ytimg.com/vi/RIFNR4-Shvc/maxresdefault.jpg"),
                    new videoInfo("17", "lMJHBKIuzRU", "Genie Slime 34", "https://i.ytimg.com/vi/lMJHBKIuzRU/maxresdefault.jpg"),
                    new videoInfo("16", "eLUYph7UZaQ", "Genie Slime 35", "https://i.ytimg.com/vi/eLUYph7UZaQ/maxresdefault.jpg"),
                    new videoInfo("15", "tTNSa95_8Cs", "Genie Slime 36", "https://i.ytimg.com/vi/tTNSa95_8Cs/maxresdefault.jpg"),
                    new videoInfo("14", "ois3lOQ0ivU", "Genie Slime 37", "https://i.ytimg.com/vi/ois3lOQ0ivU/maxresdefault.jpg"),
                    new videoInfo("13", "SX40KUkPG-g", "Genie Slime 38", "https://i.ytimg.com/vi/SX40KUkPG-g/maxresdefault.jpg"),
                    new videoInfo("12", "S2XAffAZfdM", "Genie Slime 39", "https://i.ytimg.com/vi/S2XAffAZfdM/maxresdefault.jpg"),
                    new videoInfo("11", "gNnoddgfTFY", "Genie Slime 40", "https://i.ytimg.com/vi/gNnoddgfTFY/maxresdefault.jpg"),
                    new videoInfo("10", "uY5G5KbR6Yo", "Genie Slime 41", "https://i.ytimg.com/vi/uY5G5KbR6Yo/maxresdefault.jpg"),
                    new videoInfo("9", "AApYurubefI", "Genie Slime 42", "https://i.ytimg.com/vi/AApYurubefI/maxresdefault.jpg"),
                    new videoInfo("8", "UiXX3J2awE0", "Genie Slime 43", "https://i.ytimg.com/vi/UiXX3J2awE0/maxresdefault.jpg"),
                    new videoInfo("7", "p_ZXA3exkIw", "Genie Slime 44", "https://i.ytimg.com/vi/p_ZXA3exkIw/maxresdefault.jpg"),
                    new videoInfo("6", "gyhX_aG7O_M", "Genie Slime 45", "https://i.ytimg.com/vi/gyhX_aG7O_M/maxresdefault.jpg"),
                    new videoInfo("5", "YvBI3MmEFOQ", "Genie Slime 46", "https://i.ytimg.com/vi/YvBI3MmEFOQ/maxresdefault.jpg"),
                    new videoInfo("4", "iW0tRyDP8Yw", "Genie Slime 47", "https://i.ytimg.com/vi/iW0tRyDP8Yw/maxresdefault.jpg"),
                    new videoInfo("3", "dPbtYFH8C2Q", "Genie Slime 48", "https://i.ytimg.com/vi/dPbtYFH8C2Q/maxresdefault.jpg"),
                    new videoInfo("2", "3wcO5gOC3Yk", "Genie Slime 49", "https://i.ytimg.com/vi/3wcO5gOC3Yk/maxresdefault.jpg"),
                    new videoInfo("1", "7DHnopZgzFU", "Genie Slime 50", "https://i.ytimg.com/vi/7DHnopZgzFU/maxresdefault.jpg"),
            };
            // The boolean from each insert is ignored; a failed insert just leaves fewer rows, and
            // the list's row count shrinks with it.
            for(int i=0; i<_videoInfo.length; i++){
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            db.close();
        }
        else{
            if(HardWare.isDeviceConnectedToInternet(_context)){
                // Exact string comparison against the device date: the update is requested at most
                // once per distinct date value, provided setLastUpdateOfVideos later stores that
                // date.
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))){
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // Read after the update request is issued, from the same open helper; Admob.init and
            // Admob.Show depend on admobID being set here.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // The user ID is retried on every online start while it reads "X", with no date check,
            // unlike the ad ID below.
            if(GeneralVariable.userID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)){
                    getInfoFromServer.getUserIDFromServer(_context);
                }
            }

            if(GeneralVariable.admobID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)){
                    // The ad ID request is limited by LastUpdateOfAdmob, so while it stays "X" it
                    // is requested at most once per device date, if that date is recorded.
                    if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))){
                        getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }
            db.close();
        }
    }

    /**
     * Opens and closes a helper on every call; the list adapter calls this from getCount, so each
     * layout pass reopens the database.
     */
    public static int videoCount(Context _context){
        DataBase db = new DataBase(_context);
        int result = db.getVideoCountInDataBase();
        db.close();
        return result;
    }

    public static void AddVideo(Context _context, videoInfo _videoInfo){
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }

    /**
     * _position follows the ID-descending order of getValueFromVideoTable, not insertion order.
     */
    public static videoInfo video(Context _context, int _position){
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }

    /**
     * Returns "." if the row was never seeded.
     */
    public static String getLastUpdateOfVideos(Context context){
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }

    public static String getLastUpdateOfAdmob(Context context){
        DataBase db = new DataBase(context);
        String result = db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }

    /**
     * Update-only: if the LastUpdateOfVideos row is absent nothing is stored, and the daily check
     * in setAppInfoToDataBase keeps firing.
     */
    public static void setLastUpdateOfVideos(Context context, String value){
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos", value);
        db.close();
    }

    public static void setLastUpdateOfAdmob(Context context, String value){
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob", value);
        db.close();
    }

    /**
     * Works only for keys already present, such as the four seeded in setAppInfoToDataBase.
     */
    public static void updateAppInfo(Context _context, String key, String value){
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, value);
        db.close();
    }
}
