/*
 * Static helpers that open a fresh DataBase for each call and close it afterwards, so callers
 * never hold a handle. setAppInfoToDataBase runs at start-up. On the first launch it seeds the
 * settings keys and a bundled video list and asks the server for the user and ad IDs. On later
 * launches it asks for new videos when the stored date differs from the device date, copies the
 * stored IDs into GeneralVariable, and asks again for any ID still "X". The date markers are read
 * and written through the getters and setters below.
 */
package com.fz.ToyzAwesomeToys.Device;

import android.content.Context;

import com.fz.ToyzAwesomeToys.Server.getInfoFromServer;

public class DataBaseSystem {
    public static void setAppInfoToDataBase(Context _context) {
        DataBase db= new DataBase(_context);
        String value = db.getValueFromAppInfoTable("USER_ID");
        // USER_ID is seeded on the first launch, so getting "." back (the not-found marker from
        // DataBase) means the settings table has never been filled.
        if (value.equals(".")) {
            // Every key is inserted here because updateDataInAppTable only changes existing rows;
            // without these rows the later ID and date updates would change nothing. "X" is the
            // value the checks below treat as an ID not yet received.
            db.insertRecordIntoAppInfoTable("USER_ID", "X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");
            // Offline, nothing is fetched now; the stored "X" values make a later online launch
            // retry.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }
            // Bundled videos with IDs 50 down to 1; since reads sort by ID descending, the first
            // entry here (ID 50) becomes position 0.
            videoInfo[] _videoInfo={
                    new videoInfo("50","GNwjd1cCYo0","ToyzAwesomeToys 1","https://i.ytimg.com/vi/GNwjd1cCYo0/maxresdefault.jpg"),
                    new videoInfo("49","6gs3fs0i3f8","ToyzAwesomeToys 2","https://i.ytimg.com/vi/6gs3fs0i3f8/maxresdefault.jpg"),
                    new videoInfo("48","tdy9tLR1NI4","ToyzAwesomeToys 3","https://i.ytimg.com/vi/tdy9tLR1NI4/maxresdefault.jpg"),
                    new videoInfo("47","XMsD8z9GJH4","ToyzAwesomeToys 4","https://i.ytimg.com/vi/XMsD8z9GJH4/maxresdefault.jpg"),
                    new videoInfo("46","YdpgSLI4RHc","ToyzAwesomeToys 5","https://i.ytimg.com/vi/YdpgSLI4RHc/maxresdefault.jpg"),
                    new videoInfo("45","e3pAVHeE-gw","ToyzAwesomeToys 6","https://i.ytimg.com/vi/e3pAVHeE-gw/maxresdefault.jpg"),
                    new videoInfo("44","MHGqHVS2R8I","ToyzAwesomeToys 7","https://i.ytimg.com/vi/MHGqHVS2R8I/maxresdefault.jpg"),
                    new videoInfo("43","j1KL42vb-r8","ToyzAwesomeToys 8","https://i.ytimg.com/vi/j1KL42vb-r8/maxresdefault.jpg"),
                    new videoInfo("42","VA7UZhGIl1g","ToyzAwesomeToys 9","https://i.ytimg.com/vi/VA7UZhGIl1g/maxresdefault.jpg"),
                    new videoInfo("41","w8kRwXerNnw","ToyzAwesomeToys 10","https://i.ytimg.com/vi/w8kRwXerNnw/maxresdefault.jpg"),
                    new videoInfo("40","3OhfqnJQ_-8","ToyzAwesomeToys 11","https://i.ytimg.com/vi/3OhfqnJQ_-8/maxresdefault.jpg"),
                    new videoInfo("39","riyLs7EBd9k","ToyzAwesomeToys 12","https://i.ytimg.com/vi/riyLs7EBd9k/maxresdefault.jpg"),
                    new videoInfo("38","7JCFc5uJPNM","ToyzAwesomeToys 13","https://i.ytimg.com/vi/7JCFc5uJPNM/maxresdefault.jpg"),
                    new videoInfo("37","Zk3y00t3QMU","ToyzAwesomeToys 14","https://i.ytimg.com/vi/Zk3y00t3QMU/maxresdefault.jpg"),
                    new videoInfo("36","MxpX-gaMHVg","ToyzAwesomeToys 15","https://i.ytimg.com/vi/MxpX-gaMHVg/maxresdefault.jpg"),
                    new videoInfo("35","JJRpeCY4k8w","ToyzAwesomeToys 16","https://i.ytimg.com/vi/JJRpeCY4k8w/maxresdefault.jpg"),
                    new videoInfo("34","XmrFIh7gP_Y","ToyzAwesomeToys 17","https://i.ytimg.com/vi/XmrFIh7gP_Y/maxresdefault.jpg"),
                    new videoInfo("33","BIOyraIXVgc","ToyzAwesomeToys 18","https://i.ytimg.com/vi/BIOyraIXVgc/maxresdefault.jpg"),
                    new videoInfo("32","FdKZV4UbCUI","ToyzAwesomeToys 19","https://i.ytimg.com/vi/FdKZV4UbCUI/maxresdefault.jpg"),
                    new videoInfo("31","CxPRb4sEwok","ToyzAwesomeToys 20","https://i.ytimg.com/vi/CxPRb4sEwok/maxresdefault.jpg"),
                    new videoInfo("30","6yk7oNQAsGs","ToyzAwesomeToys 21","https://i.ytimg.com/vi/6yk7oNQAsGs/maxresdefault.jpg"),
                    new videoInfo("29","CP5Q_jcr9B8","ToyzAwesomeToys 22","https://i.ytimg.com/vi/CP5Q_jcr9B8/maxresdefault.jpg"),
                    new videoInfo("28","NErYr1hduyU","ToyzAwesomeToys 23","https://i.ytimg.com/vi/NErYr1hduyU/maxresdefault.jpg"),
                    new videoInfo("27","Gf4JqZrpiWo","ToyzAwesomeToys 24","https://i.ytimg.com/vi/Gf4JqZrpiWo/maxresdefault.jpg"),
                    new videoInfo("26","BZgn3frAtQI","ToyzAwesomeToys 25","https://i.ytimg.com/vi/BZgn3frAtQI/maxresdefault.jpg"),
                    new videoInfo("25","V4Hpjfc9FGA","ToyzAwesomeToys 26","https://i.ytimg.com/vi/V4Hpjfc9FGA/maxresdefault.jpg"),
                    new videoInfo("24","XIGDl4cwNd8","ToyzAwesomeToys 27","https://i.ytimg.com/vi/XIGDl4cwNd8/maxresdefault.jpg"),
                    new videoInfo("23","URCqbvXKg4Q","ToyzAwesomeToys 28","https://i.ytimg.com/vi/URCqbvXKg4Q/maxresdefault.jpg"),
                    new videoInfo("22","1QH-MzzImgM","ToyzAwesomeToys 29","https://i.ytimg.com/vi/1QH-MzzImgM/maxresdefault.jpg"),
                    new videoInfo("21","snAa9_2SVec","ToyzAwesomeToys 30","https://i.ytimg.com/vi/snAa9_2SVec/maxresdefault.jpg"),
                    new videoInfo("20","mv_m5Zlgbtk","ToyzAwesomeToys 31","https://i.ytimg.com/vi/mv_m5Zlgbtk/maxresdefault.jpg"),
                    new videoInfo("19","hazVsVVvchw","ToyzAwesomeToys 32","https://i.ytimg.com/vi/hazVsVVvchw/maxresdefault.jpg"),
                    new videoInfo("18","20-wCYaKa_8","ToyzAwesomeToys 33","https://i.ytimg.com/vi/20-wCYaKa_8/maxresdefault.jpg"),
                    new videoInfo("17","Cs8FnPp2260","ToyzAwesomeToys 34","https://i.ytimg.com/vi/Cs8FnPp2260/maxresdefault.jpg"),
                    new videoInfo("16","dWjvNnfSPco","ToyzAwesomeToys 35","https://i.ytimg.com/vi/dWjvNnfSPco/maxresdefault.jpg"),
                    new videoInfo("15","fFiskx0wGyc","ToyzAwesomeToys 36","https://i.ytimg.com/vi/fFiskx0wGyc/maxresdefault.jpg"),
                    new videoInfo("14","p9o0iEExJPQ","ToyzAwesomeToys 37","https://i.ytimg.com/vi/p9o0iEExJPQ/maxresdefault.jpg"),
                    new videoInfo("13","p_50mSQ2JkM","ToyzAwesomeToys 38","https://i.ytimg.com/vi/p_50mSQ2JkM/maxresdefault.jpg"),
                    new videoInfo("12","70E3UdE08CU","ToyzAwesomeToys 39","https://i.ytimg.com/vi/70E3UdE08CU/maxresdefault.jpg"),
                    new videoInfo("11","hAc7Dw0AtNo","ToyzAwesomeToys 40","https://i.ytimg.com/vi/hAc7Dw0AtNo/maxresdefault.jpg"),
                    new videoInfo("10","NqdlKqOvUHk","ToyzAwesomeToys 41","https://i.ytimg.com/vi/NqdlKqOvUHk/maxresdefault.jpg"),
                    new videoInfo("9","q7x1wtQ-9lU","ToyzAwesomeToys 42","https://i.ytimg.com/vi/q7x1wtQ-9lU/maxresdefault.jpg"),
                    new videoInfo("8","9ftQ_sGWtU4","ToyzAwesomeToys 43","https://i.ytimg.com/vi/9ftQ_sGWtU4/maxresdefault.jpg"),
                    new videoInfo("7","g83O-vhqZpY","ToyzAwesomeToys 44","https://i.ytimg.com/vi/g83O-vhqZpY/maxresdefault.jpg"),
                    new videoInfo("6","JiZjlX53WTk","ToyzAwesomeToys 45","https://i.ytimg.com/vi/JiZjlX53WTk/maxresdefault.jpg"),
                    new videoInfo("5","ev9TE-pYFBY","ToyzAwesomeToys 46","https://i.ytimg.com/vi/ev9TE-pYFBY/maxresdefault.jpg"),
                    new videoInfo("4","3X5KdUHmZSU","ToyzAwesomeToys 47","https://i.ytimg.com/vi/3X5KdUHmZSU/maxresdefault.jpg"),
                    new videoInfo("3","8OhP4nCIKIg","ToyzAwesomeToys 48","https://i.ytimg.com/vi/8OhP4nCIKIg/maxresdefault.jpg"),
                    new videoInfo("2","yYfGkQbeS8A","ToyzAwesomeToys 49","https://i.ytimg.com/vi/yYfGkQbeS8A/maxresdefault.jpg"),
                    new videoInfo("1","Fx8QvEyi3Sc","ToyzAwesomeToys 50","https://i.ytimg.com/vi/Fx8QvEyi3Sc/maxresdefault.jpg")};
            // Each row is inserted on its own; a row that fails to insert is skipped without
            // notice and the rest still go in.
            for(int i=0;i<_videoInfo.length;i++){
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            }
            db.close();
        } else {
            if(HardWare.isDeviceConnectedToInternet(_context)) {
                // The server update is requested only when online and when the stored
                // LastUpdateOfVideos value differs from the date HardWare reports for the device.
                if(!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }
            // Only later launches copy the stored IDs into the shared fields that Admob checks; on
            // the first launch they keep whatever GeneralVariable already holds.
            GeneralVariable.userID =db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID =db.getValueFromAppInfoTable("ADMOB_ID");
            // A user ID still "X" is requested again on every online launch, with no date check.
            if (GeneralVariable.userID.equals("X")&& HardWare.isDeviceConnectedToInternet(_context)){
                getInfoFromServer.getUserIDFromServer(_context);
            }
            if (GeneralVariable.admobID.equals("X")&&HardWare.isDeviceConnectedToInternet(_context)){
                // Unlike the user ID, a missing ad ID is requested only when LastUpdateOfAdmob
                // differs from the current device date.
                if(!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context))) {
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }
            db.close();
        }
    }
    /**
     * Opens and closes a DataBase just for this one count of video rows.
     */
    public static int videoCount(Context _context){
        DataBase db= new DataBase(_context);
        int count= db.getVideoCountInDataBase();
        db.close();
        return count;
    }
    /**
     * Appends one video row; IDs are not checked, so adding an existing ID creates a second row
     * with that ID.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo){
        DataBase db= new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }
    /**
     * Returns the video at _position counted from the highest ID, or a placeholder of "." fields
     * when the table is empty.
     */
    public static videoInfo video(Context _context,int _position){
        DataBase db= new DataBase(_context);
        videoInfo _videoInfo= db.getValueFromVideoTable(_position);
        db.close();
        return  _videoInfo;
    }
    /**
     * Returns the stored date marker, or "." if the settings table has not been seeded yet.
     */
    public static String getLastUpdateOfVideos(Context context) {
        DataBase db= new DataBase(context);
        String result= db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context context) {
        DataBase db= new DataBase(context);
        String result= db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }
    /**
     * Changes the existing LastUpdateOfVideos row, which exists only after the first-launch
     * seeding; before that this changes nothing.
     */
    public static void setLastUpdateOfVideos(Context context,String value) {
        DataBase db= new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value) {
        DataBase db= new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }
    /**
     * Works for any key, but only as an update: a key never inserted stays absent.
     */
    public static void updateAppInfo(Context _context,String key,String value) {
        DataBase db=new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}
