/*
 * Gives the rest of the app one-call access to the local database: each method opens a DataBase,
 * does one operation and closes it. On first use it seeds the settings table with placeholder
 * values and the video table with a built-in list. On later starts it copies the stored ids into
 * GeneralVariable and asks the server for data when a stored date or placeholder shows it is due.
 * The settings rows must exist before any setter runs, because updates by key never insert.
 */
package com.fz.supergenietoys.Device;

import android.content.Context;

public class DataBaseSystem {
    /**
     * Tells first use from a later start by whether a USER_ID row exists, since
     * getValueFromAppInfoTable returns "." only when the key is absent.
     */
    public static void setAppInfoToDataBase(Context _context){
        DataBase db = new DataBase(_context);
        if(db.getValueFromAppInfoTable("USER_ID").equals(".")){
            // All four keys are inserted before any server call, because later writes go through
            // updateDataInAppTable, which only changes existing rows. "X" marks an id not yet
            // fetched, and "0" is the stored last-update date until a setter replaces it.
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");

            // Without a connection the ids stay "X" and are requested again on a later start by
            // the else branch.
            if(HardWare.isDeviceConnectedToInternet(_context)) {
                com.fz.supergenietoys.Server.getInfoFromServer.getUserIDFromServer(_context);
                com.fz.supergenietoys.Server.getInfoFromServer.getAdmobIDFromServer(_context);
            }
//          We add this videos into our db in first use
            videoInfo[] _videoInfo = {
			new videoInfo("50","s-a1yEoBKPc","Super GenieToys 1","https://i.ytimg.com/vi/s-a1yEoBKPc/maxresdefault.jpg")	,
			new videoInfo("49","Xz0cdqg7HT8","Super GenieToys 2","https://i.ytimg.com/vi/Xz0cdqg7HT8/maxresdefault.jpg")	,
			new videoInfo("48","Tzpn_RLFkgs","Super GenieToys 3","https://i.ytimg.com/vi/Tzpn_RLFkgs/maxresdefault.jpg")	,
			new videoInfo("47","ZlbidvYU1BE","Super GenieToys 4","https://i.ytimg.com/vi/ZlbidvYU1BE/maxresdefault.jpg")	,
			new videoInfo("46","OEkqPvJGLjo","Super GenieToys 5","https://i.ytimg.com/vi/OEkqPvJGLjo/maxresdefault.jpg")	,
			new videoInfo("45","4sI_VnKW7es","Super GenieToys 6","https://i.ytimg.com/vi/4sI_VnKW7es/maxresdefault.jpg")	,
			new videoInfo("44","WsMguKOKims","Super GenieToys 7","https://i.ytimg.com/vi/WsMguKOKims/maxresdefault.jpg")	,
			new videoInfo("43","slqJPLOkY_E","Super GenieToys 8","https://i.ytimg.com/vi/slqJPLOkY_E/maxresdefault.jpg")	,
			new videoInfo("42","2EvMCD_MECA","Super GenieToys 9","https://i.ytimg.com/vi/2EvMCD_MECA/maxresdefault.jpg")	,
			new videoInfo("41","4gxVRuaEo2I","Super GenieToys 10","https://i.ytimg.com/vi/4gxVRuaEo2I/maxresdefault.jpg")	,
			new videoInfo("40","fqoczP-eCCY","Super GenieToys 11","https://i.ytimg.com/vi/fqoczP-eCCY/maxresdefault.jpg")	,
			new videoInfo("39","mBv1hBpNSSU","Super GenieToys 12","https://i.ytimg.com/vi/mBv1hBpNSSU/maxresdefault.jpg")	,
			new videoInfo("38","yhJtPFLxS34","Super GenieToys 13","https://i.ytimg.com/vi/yhJtPFLxS34/maxresdefault.jpg")	,
			new videoInfo("37","tR3YacBXMwA","Super GenieToys 14","https://i.ytimg.com/vi/tR3YacBXMwA/maxresdefault.jpg")	,
			new videoInfo("36","Zo2GzXbRytY","Super GenieToys 15","https://i.ytimg.com/vi/Zo2GzXbRytY/maxresdefault.jpg")	,
			new videoInfo("35","xiF7NyXy2Mw","Super GenieToys 16","https://i.ytimg.com/vi/xiF7NyXy2Mw/maxresdefault.jpg")	,
			new videoInfo("34","B72sehfwIO8","Super GenieToys 17","https://i.ytimg.com/vi/B72sehfwIO8/maxresdefault.jpg")	,
			new videoInfo("33","guziCbkJ6LI","Super GenieToys 18","https://i.ytimg.com/vi/guziCbkJ6LI/maxresdefault.jpg")	,
			new videoInfo("32","5Ft3iFWhZiI","Super GenieToys 19","https://i.ytimg.com/vi/5Ft3iFWhZiI/maxresdefault.jpg")	,
			new videoInfo("31","gRXeV5cJo70","Super GenieToys 20","https://i.ytimg.com/vi/gRXeV5cJo70/maxresdefault.jpg")	,
			new videoInfo("30","zJchYu23P-g","Super GenieToys 21","https://i.ytimg.com/vi/zJchYu23P-g/maxresdefault.jpg")	,
			new videoInfo("29","SAgN_sHlUkU","Super GenieToys 22","https://i.ytimg.com/vi/SAgN_sHlUkU/maxresdefault.jpg")	,
			new videoInfo("28","fyo0IvM42FQ","Super GenieToys 23","https://i.ytimg.com/vi/fyo0IvM42FQ/maxresdefault.jpg")	,
			new videoInfo("27","cxPxLOKvls0","Super GenieToys 24","https://i.ytimg.com/vi/cxPxLOKvls0/maxresdefault.jpg")	,
			new videoInfo("26","VRJdkzDBTOg","Super GenieToys 25","https://i.ytimg.com/vi/VRJdkzDBTOg/maxresdefault.jpg")	,
			new videoInfo("25","FJ1tIG2I6eA","Super GenieToys 26","https://i.ytimg.com/vi/FJ1tIG2I6eA/maxresdefault.jpg")	,
			new videoInfo("24","CDUCdW2Fv6o","Super GenieToys 27","https://i.ytimg.com/vi/CDUCdW2Fv6o/maxresdefault.jpg")	,
			new videoInfo("23","DHTogXiEZXY","Super GenieToys 28","https://i.ytimg.com/vi/DHTogXiEZXY/maxresdefault.jpg")	,
			new videoInfo("22","g33LbQlvaKk","Super GenieToys 29","https://i.ytimg.com/vi/g33LbQlvaKk/maxresdefault.jpg")	,
			new videoInfo("21","r7o6_23YYTg","Super GenieToys 30","https://i.ytimg.com/vi/r7o6_23YYTg/maxresdefault.jpg")	,
			new videoInfo("20","T8fe3z5hYDk","Super GenieToys 31","https://i.ytimg.com/vi/T8fe3z5hYDk/maxresdefault.jpg")	,
			new videoInfo("19","14wD84VPZJU","Super GenieToys 32","https://i.ytimg.com/vi/14wD84VPZJU/maxresdefault.jpg")	,
			new videoInfo("18","d9IClEWLM0c","Super GenieToys 33","https://i.ytimg.com/vi/d9IClEWLM0c/maxresdefault.jpg")	,
			new videoInfo("17","kwrRLTUfYJU","Super GenieToys 34","https://i.ytimg.com/vi/kwrRLTUfYJU/maxresdefault.jpg")	,
			new videoInfo("16","HT3eBEHInfQ","Super GenieToys 35","https://i.ytimg.com/vi/HT3eBEHInfQ/maxresdefault.jpg")	,
			new videoInfo("15","hbWoGTNsxAA","Super GenieToys 36","https://i.ytimg.com/vi/hbWoGTNsxAA/maxresdefault.jpg")	,
			new videoInfo("14","31ILV7TArTU","Super GenieToys 37","https://i.ytimg.com/vi/31ILV7TArTU/maxresdefault.jpg")	,
			new videoInfo("13","Q87Nv0oiIbg","Super GenieToys 38","https://i.ytimg.com/vi/Q87Nv0oiIbg/maxresdefault.jpg")	,
			new videoInfo("12","zQHmTeSuAo4","Super GenieToys 39","https://i.ytimg.com/vi/zQHmTeSuAo4/maxresdefault.jpg")	,
			new videoInfo("11","9pdn5JXS1qU","Super GenieToys 40","https://i.ytimg.com/vi/9pdn5JXS1qU/maxresdefault.jpg")	,
			new videoInfo("10","qll1vZ_n5V4","Super GenieToys 41","https://i.ytimg.com/vi/qll1vZ_n5V4/maxresdefault.jpg")	,
			new videoInfo("9","gV6EGhamRwM","Super GenieToys 42","https://i.ytimg.com/vi/gV6EGhamRwM/maxresdefault.jpg")	,
			new videoInfo("8","S_RktVxhX-w","Super GenieToys 43","https://i.ytimg.com/vi/S_RktVxhX-w/maxresdefault.jpg")	,
			new videoInfo("7","iV7t2DgyPhc","Super GenieToys 44","https://i.ytimg.com/vi/iV7t2DgyPhc/maxresdefault.jpg")	,
			new videoInfo("6","0davUgXVK8E","Super GenieToys 45","https://i.ytimg.com/vi/0davUgXVK8E/maxresdefault.jpg")	,
			new videoInfo("5","yasja_O4TOU","Super GenieToys 46","https://i.ytimg.com/vi/yasja_O4TOU/maxresdefault.jpg")	,
			new videoInfo("4","FeLjAlPQOlI","Super GenieToys 47","https://i.ytimg.com/vi/FeLjAlPQOlI/maxresdefault.jpg")	,
			new videoInfo("3","LpQ95fOADWE","Super GenieToys 48","https://i.ytimg.com/vi/LpQ95fOADWE/maxresdefault.jpg")	,
			new videoInfo("2","NndN84ZIQ4s","Super GenieToys 49","https://i.ytimg.com/vi/NndN84ZIQ4s/maxresdefault.jpg")	,
			new videoInfo("1","1W1WqLXrwgE","Super GenieToys 50","https://i.ytimg.com/vi/1W1WqLXrwgE/maxresdefault.jpg")	,
            };

            // Rows are inserted in array order with ids running from 50 down to 1. Because reads
            // sort by ID descending, position 0 shows the first entry of the array.
            for (int i = 0; i < _videoInfo.length; i++){
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            db.close();
        }
        else{
            // update the videos at most once a day
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // The stored date is compared as a string with the device's current date. Any
                // difference, not only a later day, triggers an update request.
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    com.fz.supergenietoys.Server.getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // The stored ids are copied into GeneralVariable on every later start. On first use
            // these fields keep their initial values, since that branch reads nothing back.
            GeneralVariable.userID = db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = db.getValueFromAppInfoTable("ADMOB_ID");

            // A stored "X" means the user id was never fetched, so it is requested whenever a
            // connection exists, with no daily limit.
            if(GeneralVariable.userID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)) {
                    com.fz.supergenietoys.Server.getInfoFromServer.getUserIDFromServer(_context);
                }
            }
            // Unlike the user id, the ad id is requested at most once per stored date. That date
            // is read through getLastUpdateOfAdmob, which opens a second DataBase while db is
            // still open.
            if(GeneralVariable.admobID.equals("X")){
                if(HardWare.isDeviceConnectedToInternet(_context)) {
                    if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                        com.fz.supergenietoys.Server.getInfoFromServer.getAdmobIDFromServer(_context);
                    }
                }
            }
            db.close();
        }
    }
    /**
     * Opens and closes a DataBase on every call, so the count always reflects the rows currently
     * stored.
     */
    public static int videoCount(Context _context){
        DataBase db = new DataBase(_context);
        int count = db.getVideoCountInDataBase();
        db.close();
        return count;
    }
    /**
     * Inserts one video with no duplicate check, so adding an id that is already stored gives two
     * rows.
     */
    public static void AddVideo(Context _context , videoInfo _videoInfo){
        DataBase db = new DataBase(_context);

        db.insertRecordIntoVideoTable(_videoInfo);

        db.close();
    }
    /**
     * Returns the video at a zero-based position in ID-descending order, or a videoInfo of "."
     * strings when the table is empty.
     */
    public static videoInfo video(Context _context,int _position){
        DataBase db = new DataBase(_context);

        videoInfo _videoInfo = db.getValueFromVideoTable(_position);
        db.close();

        return _videoInfo;
    }
    /**
     * Returns the stored date string: "0" until a date is set, or "." if the row is missing.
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
     * Takes effect only after setAppInfoToDataBase has created the row, since the update never
     * inserts.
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
     * Updates any settings key; an unknown key changes nothing.
     */
    public static void updateAppInfo(Context _context, String key, String value){
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key, value);
        db.close();
    }
}
