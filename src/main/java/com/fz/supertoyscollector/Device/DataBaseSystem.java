/*
 * Keeps the app's settings and video list in the local database and moves values between it, the
 * server calls and the GeneralVariable globals. setAppInfoToDataBase runs at start-up. On first
 * run it seeds placeholder settings and a fixed list of 50 videos. On later runs it asks the
 * server for a video update when the stored update date differs from the device's date, and
 * requests IDs that are still missing. Every other method opens its own DataBase, performs one
 * read or write and closes it again, so callers hold no connection between calls.
 */
package com.fz.supertoyscollector.Device;

import android.content.Context;

import com.fz.supertoyscollector.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * First run is decided by the stored USER_ID: "." takes the seeding branch, and anything else,
     * including the placeholder "X", counts as already set up. System.initialization calls this
     * before it creates the folder.
     */
    public static void setAppInfoToDataBase(Context _context){
        DataBase dataBase = new DataBase(_context);
        if(dataBase.getValueFromAppInfoTable("USER_ID").equals(".")){
            // These are placeholder settings rows. "X" is the value the else branch tests for when
            // it requests an ID again, and "0" stands in the date rows until a real date is
            // stored.
            dataBase.insertRecordIntoAppInfoTable("USER_ID","X");
            dataBase.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");
            // Without a connection both IDs stay "X", and the else branch on a later online start
            // asks for them again.
            if(HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // This starting catalogue is inserted on first run only. Each entry is (id, name, tag,
            // path). The name is the video id handed to the YouTube player and also the
            // thumbnail's cache file name, and path is the thumbnail URL. The ids run from 50 down
            // to 1 while the tag numbers run up from 1.
            videoInfo[] _videoInfo = {
                new videoInfo("50","70bY392Or-c","Super ToysCollector 1","https://i.ytimg.com/vi/70bY392Or-c/maxresdefault.jpg"),
                new videoInfo("49","JKiGroadWiI","Super ToysCollector 2","https://i.ytimg.com/vi/JKiGroadWiI/maxresdefault.jpg"),
                new videoInfo("48","_QVWXuLhlGM","Super ToysCollector 3","https://i.ytimg.com/vi/_QVWXuLhlGM/maxresdefault.jpg"),
                new videoInfo("47","UH4TK8Qz75o","Super ToysCollector 4","https://i.ytimg.com/vi/UH4TK8Qz75o/maxresdefault.jpg"),
                new videoInfo("46","NcN5msOOiF4","Super ToysCollector 5","https://i.ytimg.com/vi/NcN5msOOiF4/maxresdefault.jpg"),
                new videoInfo("45","sr_7pS67L5E","Super ToysCollector 6","https://i.ytimg.com/vi/sr_7pS67L5E/maxresdefault.jpg"),
                new videoInfo("44","rkU-SZoWg_M","Super ToysCollector 7","https://i.ytimg.com/vi/rkU-SZoWg_M/maxresdefault.jpg"),
                new videoInfo("43","It6v6Lm2aRQ","Super ToysCollector 8","https://i.ytimg.com/vi/It6v6Lm2aRQ/maxresdefault.jpg"),
                new videoInfo("42","65BffLC8SSM","Super ToysCollector 9","https://i.ytimg.com/vi/65BffLC8SSM/maxresdefault.jpg"),
                new videoInfo("41","QC4fOS_WGHk","Super ToysCollector 10","https://i.ytimg.com/vi/QC4fOS_WGHk/maxresdefault.jpg"),
                new videoInfo("40","NY-NggkJ-ys","Super ToysCollector 11","https://i.ytimg.com/vi/NY-NggkJ-ys/maxresdefault.jpg"),
                new videoInfo("39","nEyWiWJSIRA","Super ToysCollector 12","https://i.ytimg.com/vi/nEyWiWJSIRA/maxresdefault.jpg"),
                new videoInfo("38","0mjcb2KuYv0","Super ToysCollector 13","https://i.ytimg.com/vi/0mjcb2KuYv0/maxresdefault.jpg"),
                new videoInfo("37","DQFS2w0IScE","Super ToysCollector 14","https://i.ytimg.com/vi/DQFS2w0IScE/maxresdefault.jpg"),
                new videoInfo("36","N4sDCt-NFlA","Super ToysCollector 15","https://i.ytimg.com/vi/N4sDCt-NFlA/maxresdefault.jpg"),
                new videoInfo("35","Q6_Y81aH0bc","Super ToysCollector 16","https://i.ytimg.com/vi/Q6_Y81aH0bc/maxresdefault.jpg"),
                new videoInfo("34","VJID_xXibqc","Super ToysCollector 17","https://i.ytimg.com/vi/VJID_xXibqc/maxresdefault.jpg"),
                new videoInfo("33","nkR4NSkPllQ","Super ToysCollector 18","https://i.ytimg.com/vi/nkR4NSkPllQ/maxresdefault.jpg"),
                new videoInfo("32","jpw48BibLh8","Super ToysCollector 19","https://i.ytimg.com/vi/jpw48BibLh8/maxresdefault.jpg"),
                new videoInfo("31","NOHRW1XuikY","Super ToysCollector 20","https://i.ytimg.com/vi/NOHRW1XuikY/maxresdefault.jpg"),
                new videoInfo("30","pUMUzG5dhX0","Super ToysCollector 21","https://i.ytimg.com/vi/pUMUzG5dhX0/maxresdefault.jpg"),
                new videoInfo("29","evYuejkPVDA","Super ToysCollector 22","https://i.ytimg.com/vi/evYuejkPVDA/maxresdefault.jpg"),
                new videoInfo("28","ej-tdQEc31c","Super ToysCollector 23","https://i.ytimg.com/vi/ej-tdQEc31c/maxresdefault.jpg"),
                new videoInfo("27","39Me8orL4JY","Super ToysCollector 24","https://i.ytimg.com/vi/39Me8orL4JY/maxresdefault.jpg"),
                new videoInfo("26","aK6lw7WltTo","Super ToysCollector 25","https://i.ytimg.com/vi/aK6lw7WltTo/maxresdefault.jpg"),
                new videoInfo("25","MeoaNy5yLdc","Super ToysCollector 26","https://i.ytimg.com/vi/MeoaNy5yLdc/maxresdefault.jpg"),
                new videoInfo("24","SKl5REzRpME","Super ToysCollector 27","https://i.ytimg.com/vi/SKl5REzRpME/maxresdefault.jpg"),
                new videoInfo("23","c9eMZ36mQjA","Super ToysCollector 28","https://i.ytimg.com/vi/c9eMZ36mQjA/maxresdefault.jpg"),
                new videoInfo("22","x1vu668lxKk","Super ToysCollector 29","https://i.ytimg.com/vi/x1vu668lxKk/maxresdefault.jpg"),
                new videoInfo("21","hk6kU3iaxCs","Super ToysCollector 30","https://i.ytimg.com/vi/hk6kU3iaxCs/maxresdefault.jpg"),
                new videoInfo("20","CoNxFBH1d3s","Super ToysCollector 31","https://i.ytimg.com/vi/CoNxFBH1d3s/maxresdefault.jpg"),
                new videoInfo("19","r5Dju4_TtsU","Super ToysCollector 32","https://i.ytimg.com/vi/r5Dju4_TtsU/maxresdefault.jpg"),
                new videoInfo("18","JAigR5KKlRY","Super ToysCollector 33","https://i.ytimg.com/vi/JAigR5KKlRY/maxresdefault.jpg"),
                new videoInfo("17","gnEVbkv84jE","Super ToysCollector 34","https://i.ytimg.com/vi/gnEVbkv84jE/maxresdefault.jpg"),
                new videoInfo("16","sQovPqHlvsg","Super ToysCollector 35","https://i.ytimg.com/vi/sQovPqHlvsg/maxresdefault.jpg"),
                new videoInfo("15","FyMLZoM03e0","Super ToysCollector 36","https://i.ytimg.com/vi/FyMLZoM03e0/maxresdefault.jpg"),
                new videoInfo("14","thWQRXtaWNE","Super ToysCollector 37","https://i.ytimg.com/vi/thWQRXtaWNE/maxresdefault.jpg"),
                new videoInfo("13","mSPSr1QjFIQ","Super ToysCollector 38","https://i.ytimg.com/vi/mSPSr1QjFIQ/maxresdefault.jpg"),
                new videoInfo("12","EBPZclVOJIA","Super ToysCollector 39","https://i.ytimg.com/vi/EBPZclVOJIA/maxresdefault.jpg"),
                new videoInfo("11","iOZOSaYoJRY","Super ToysCollector 40","https://i.ytimg.com/vi/iOZOSaYoJRY/maxresdefault.jpg"),
                new videoInfo("10","TY4L4xotdw0","Super ToysCollector 41","https://i.ytimg.com/vi/TY4L4xotdw0/maxresdefault.jpg"),
                new videoInfo("9","_KnTQd4ikhY","Super ToysCollector 42","https://i.ytimg.com/vi/_KnTQd4ikhY/maxresdefault.jpg"),
                new videoInfo("8","D-KrPz5j4-4","Super ToysCollector 43","https://i.ytimg.com/vi/D-KrPz5j4-4/maxresdefault.jpg"),
                new videoInfo("7","fkptBFhTJAU","Super ToysCollector 44","https://i.ytimg.com/vi/fkptBFhTJAU/maxresdefault.jpg"),
                new videoInfo("6","rzBcf33L-wA","Super ToysCollector 45","https://i.ytimg.com/vi/rzBcf33L-wA/maxresdefault.jpg"),
                new videoInfo("5","UDsgQf63YiI","Super ToysCollector 46","https://i.ytimg.com/vi/UDsgQf63YiI/maxresdefault.jpg"),
                new videoInfo("4","_lyFLM6TDjA","Super ToysCollector 47","https://i.ytimg.com/vi/_lyFLM6TDjA/maxresdefault.jpg"),
                new videoInfo("3","f7Ot_v3QQ_o","Super ToysCollector 48","https://i.ytimg.com/vi/f7Ot_v3QQ_o/maxresdefault.jpg"),
                new videoInfo("2","SboaYRDFwkQ","Super ToysCollector 49","https://i.ytimg.com/vi/SboaYRDFwkQ/maxresdefault.jpg"),
                new videoInfo("1","fhP3df4l3f4","Super ToysCollector 50","https://i.ytimg.com/vi/fhP3df4l3f4/maxresdefault.jpg")
            } ;
            // Rows go in array order, so the entry with id 50 is inserted first. Which list
            // position each row gets is decided inside DataBase.
            for(int i = 0; i < _videoInfo.length; i++)
                dataBase.insertRecordIntoVideoTable(_videoInfo[i]);
            // This branch leaves GeneralVariable.userID and admobID at the values they already
            // held.
            dataBase.close();
        }else {
            if(HardWare.isDeviceConnectedToInternet(_context)){
                // The dates are compared as plain strings, stored LastUpdateOfVideos against the
                // device's current date. An update is requested whenever the two strings differ,
                // and that includes the seeded "0".
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))){
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // Copies the stored IDs into the static fields of GeneralVariable, replacing the "X"
            // defaults once the table holds real values.
            GeneralVariable.userID = dataBase.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID = dataBase.getValueFromAppInfoTable("ADMOB_ID");
            // The user ID is requested again on every online start while it is still "X", with no
            // daily limit.
            if(GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                getInfoFromServer.getUserIDFromServer(_context);
            if(GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context)){
                // The second ID is retried only when its own stored date, LastUpdateOfAdmob,
                // differs from the device's date, so it is limited separately from the video
                // update.
                if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))){
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }
            dataBase.close();
        }
    }

    /**
     * ListViewAdapter.getCount calls this each time the list asks for its size, so every call
     * opens and closes a database connection.
     */
    public static int videoCount(Context _context) {
        DataBase dataBase = new DataBase(_context);
        int count = dataBase.getVideoCountInDataBase();
        dataBase.close();
        return count;
    }

    /**
     * Adds a single video row on its own short-lived connection. No duplicate check is made here.
     */
    public static void AddVideo(Context _context, videoInfo _videoInfo) {
        DataBase dataBase = new DataBase(_context);
        dataBase.insertRecordIntoVideoTable(_videoInfo);
        dataBase.close();
    }

    /**
     * ListViewAdapter.getView passes its list position here. Mapping that position to a row is
     * left to DataBase.getValueFromVideoTable.
     */
    public static videoInfo video(Context _context , int _position) {
        DataBase dataBase = new DataBase(_context);
        videoInfo _videoInfo = dataBase.getValueFromVideoTable(_position);
        dataBase.close();
        return _videoInfo;
    }

    /**
     * Returns the string stored under LastUpdateOfVideos, which is "0" after first run until
     * setLastUpdateOfVideos writes a date.
     */
    public static String getLastUpdateOfVideos(Context context){
        DataBase dataBase = new DataBase(context);
        String s = dataBase.getValueFromAppInfoTable("LastUpdateOfVideos");
        dataBase.close();
        return  s;
    }

    /**
     * Returns the string stored under LastUpdateOfAdmob, seeded as "0" on first run.
     */
    public static String getLastUpdateOfAdmob(Context context){
        DataBase dataBase = new DataBase(context);
        String s = dataBase.getValueFromAppInfoTable("LastUpdateOfAdmob");
        dataBase.close();
        return  s;
    }

    /**
     * This updates the row rather than inserting one, so it changes the LastUpdateOfVideos row
     * added on first run.
     */
    public static void setLastUpdateOfVideos(Context context,String s){
        DataBase dataBase = new DataBase(context);
        dataBase.updateDataInAppTable("LastUpdateOfVideos",s);
        dataBase.close();
    }

    /**
     * Updates the LastUpdateOfAdmob row seeded on first run, the date that the retry check in
     * setAppInfoToDataBase compares with the device date.
     */
    public static void setLastUpdateOfAdmob(Context context,String s){
        DataBase dataBase = new DataBase(context);
        dataBase.updateDataInAppTable("LastUpdateOfAdmob",s);
        dataBase.close();
    }

    /**
     * This is the general form of the two setters above: it writes the value under whatever key
     * the caller gives.
     */
    public static void updateAppInfo(Context _context,String key, String value) {
        DataBase dataBase = new DataBase(_context);
        dataBase.updateDataInAppTable(key,value);
        dataBase.close();
    }
}
