/*
 * Wraps the app's SQLite access in static helpers, and each one opens a DataBase, does one read or
 * write, then closes it. setAppInfoToDataBase is the start-up routine. When the stored USER_ID
 * reads ".", it treats the install as new: it seeds the app info keys with placeholders and fills
 * the video table with 50 default rows. Otherwise it loads the stored ids into GeneralVariable
 * and, when online, asks getInfoFromServer for a daily update and for any id still set to "X". The
 * last-update getters and setters keep a date string per task, so a check only has to compare it
 * with today's device date.
 */
package com.fz.toyzbubbletoys.Device;

import android.content.Context;

import com.fz.toyzbubbletoys.Server.getInfoFromServer;

public class DataBaseSystem {

    /**
     * Called from System.initialization before the app folders are made. It decides between
     * seeding a fresh install and refreshing an existing one, based only on the USER_ID value.
     */
    public static void setAppInfoToDataBase(Context _context){

        // db Instance Class
        DataBase dataBase = new DataBase(_context);

        // get value from appInfo Table in Sqlite
        String user = dataBase.getValueFromAppInfoTable("USER_ID");


        // Only the exact value "." counts as a fresh install. Any other value, including the
        // placeholder "X", takes the else branch.
        if(user.equals(".")){

            // insert value to AppTable = (key , value)
            dataBase.insertRecordIntoAppInfoTable("USER_ID", "X");
            // "X" marks an id that is still to be fetched. Later launches test for this exact
            // value to retry the fetch.
            dataBase.insertRecordIntoAppInfoTable("ADMOB_ID", "X");
            // A stamp of "0" never equals a date from getCurrentDateFromDevice. So the first
            // online launch after seeding always runs the daily update, for example "0" compared
            // with today's date is unequal, which leads to getUpdateFromServer.
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfVideos", "0");
            dataBase.insertRecordIntoAppInfoTable("LastUpdateOfAdmob", "0");

            // Offline on first run, the ids stay "X", and the else branch fetches them on a later
            // online launch. No video update is requested on this path even when online.
            if (HardWare.isDeviceConnectedToInternet(_context)) {
                // for first time that we installed , if not connect to internet , after we must set ids

                // get user id from server and set to app data base
                getInfoFromServer.getUserIDFromServer(_context);

                // get admob id from server and set to app data base
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            /**
             * default videos : 1 = ID , 2 = YOUTUBE VIDEO ID , 3 = TAG , 4 = PATH OF THUMBNAIL IMAGE
             */
            videoInfo[] _videoInfo = {
                    new videoInfo("50", "ImscCukfzJo", "ToyzBubbleToys 1", "https://i.ytimg.com/vi/ImscCukfzJo/maxresdefault.jpg"),
                    new videoInfo("49", "A3AnNlRI2dA", "ToyzBubbleToys 2", "https://i.ytimg.com/vi/A3AnNlRI2dA/maxresdefault.jpg"),
                    new videoInfo("48", "D33s_Yy6Y2g", "ToyzBubbleToys 3", "https://i.ytimg.com/vi/D33s_Yy6Y2g/maxresdefault.jpg"),
                    new videoInfo("47", "_nnBx_-5TlE", "ToyzBubbleToys 4", "https://i.ytimg.com/vi/_nnBx_-5TlE/maxresdefault.jpg"),
                    new videoInfo("46", "YF23YbsVqW8", "ToyzBubbleToys 5", "https://i.ytimg.com/vi/YF23YbsVqW8/maxresdefault.jpg"),
                    new videoInfo("45", "AU89vc_qcnU", "ToyzBubbleToys 6", "https://i.ytimg.com/vi/AU89vc_qcnU/maxresdefault.jpg"),
                    new videoInfo("44", "38q3nUclKWU", "ToyzBubbleToys 7", "https://i.ytimg.com/vi/38q3nUclKWU/maxresdefault.jpg"),
                    new videoInfo("43", "kQONQiknSvQ", "ToyzBubbleToys 8", "https://i.ytimg.com/vi/kQONQiknSvQ/maxresdefault.jpg"),
                    new videoInfo("42", "ogRsa5XJ_fk", "ToyzBubbleToys 9", "https://i.ytimg.com/vi/ogRsa5XJ_fk/maxresdefault.jpg"),
                    new videoInfo("41", "w4QEdlifWjg", "ToyzBubbleToys 10", "https://i.ytimg.com/vi/w4QEdlifWjg/maxresdefault.jpg"),
                    new videoInfo("40", "180jAd4ZVoU", "ToyzBubbleToys 11", "https://i.ytimg.com/vi/180jAd4ZVoU/maxresdefault.jpg"),
                    new videoInfo("39", "OBBFirZ8sfI", "ToyzBubbleToys 12", "https://i.ytimg.com/vi/OBBFirZ8sfI/maxresdefault.jpg"),
                    new videoInfo("38", "q2foCyqySZo", "ToyzBubbleToys 13", "https://i.ytimg.com/vi/q2foCyqySZo/maxresdefault.jpg"),
                    new videoInfo("37", "ygZKcJjIXBc", "ToyzBubbleToys 14", "https://i.ytimg.com/vi/ygZKcJjIXBc/maxresdefault.jpg"),

                    new videoInfo("36", "k2CtoFlfyZk", "ToyzBubbleToys 15", "https://i.ytimg.com/vi/k2CtoFlfyZk/maxresdefault.jpg"),
                    new videoInfo("35", "4MrfHF4eDYE", "ToyzBubbleToys 16", "https://i.ytimg.com/vi/4MrfHF4eDYE/maxresdefault.jpg"),
                    new videoInfo("34", "fFaA8ylgBmI", "ToyzBubbleToys 17", "https://i.ytimg.com/vi/fFaA8ylgBmI/maxresdefault.jpg"),
                    new videoInfo("33", "P9dCQNGIQsU", "ToyzBubbleToys 18", "https://i.ytimg.com/vi/P9dCQNGIQsU/maxresdefault.jpg"),
                    new videoInfo("32", "t4mZ8kRYS7I", "ToyzBubbleToys 19", "https://i.ytimg.com/vi/t4mZ8kRYS7I/maxresdefault.jpg"),
                    new videoInfo("31", "cLIGxiuTyK8", "ToyzBubbleToys 20", "https://i.ytimg.com/vi/cLIGxiuTyK8/maxresdefault.jpg"),
                    new videoInfo("30", "dz4wpuIam90", "ToyzBubbleToys 21", "https://i.ytimg.com/vi/dz4wpuIam90/maxresdefault.jpg"),
                    new videoInfo("29", "GQnQ9ZXVc04", "ToyzBubbleToys 22", "https://i.ytimg.com/vi/GQnQ9ZXVc04/maxresdefault.jpg"),
                    new videoInfo("28", "24ez7UBm4LM", "ToyzBubbleToys 23", "https://i.ytimg.com/vi/24ez7UBm4LM/maxresdefault.jpg"),
                    new videoInfo("27", "uBop3-RufMY", "ToyzBubbleToys 24", "https://i.ytimg.com/vi/uBop3-RufMY/maxresdefault.jpg"),
                    new videoInfo("26", "Hz4uFr7xDrQ", "ToyzBubbleToys 25", "https://i.ytimg.com/vi/Hz4uFr7xDrQ/maxresdefault.jpg"),
                    new videoInfo("25", "Jd0TWhawB30", "ToyzBubbleToys 26", "https://i.ytimg.com/vi/Jd0TWhawB30/maxresdefault.jpg"),
                    new videoInfo("24", "q-Ic7pDGKig", "ToyzBubbleToys 27", "https://i.ytimg.com/vi/q-Ic7pDGKig/maxresdefault.jpg"),
                    new videoInfo("23", "N4UcvFUnIsc", "ToyzBubbleToys 28", "https://i.ytimg.com/vi/N4UcvFUnIsc/maxresdefault.jpg"),

                    new videoInfo("22", "sGuZl2s8DtE", "ToyzBubbleToys 29", "https://i.ytimg.com/vi/sGuZl2s8DtE/maxresdefault.jpg"),
                    new videoInfo("21", "N4Hf5m38oJA", "ToyzBubbleToys 30", "https://i.ytimg.com/vi/N4Hf5m38oJA/maxresdefault.jpg"),
                    new videoInfo("20", "olN2wl0I5No", "ToyzBubbleToys 31", "https://i.ytimg.com/vi/olN2wl0I5No/maxresdefault.jpg"),
                    new videoInfo("19", "qPZN6XsjnNw", "ToyzBubbleToys 32", "https://i.ytimg.com/vi/qPZN6XsjnNw/maxresdefault.jpg"),
                    new videoInfo("18", "DdPe9W42sl8", "ToyzBubbleToys 33", "https://i.ytimg.com/vi/DdPe9W42sl8/maxresdefault.jpg"),
                    new videoInfo("17", "PLqp47fLybw", "ToyzBubbleToys 34", "https://i.ytimg.com/vi/PLqp47fLybw/maxresdefault.jpg"),
                    new videoInfo("16", "DsqoU4ApYTc", "ToyzBubbleToys 35", "https://i.ytimg.com/vi/DsqoU4ApYTc/maxresdefault.jpg"),
                    new videoInfo("15", "YDVaEQb9vWw", "ToyzBubbleToys 36", "https://i.ytimg.com/vi/YDVaEQb9vWw/maxresdefault.jpg"),
                    new videoInfo("14", "f8oSGLvvTts", "ToyzBubbleToys 37", "https://i.ytimg.com/vi/f8oSGLvvTts/maxresdefault.jpg"),
                    new videoInfo("13", "1E7cUPp4Vkg", "ToyzBubbleToys 38", "https://i.ytimg.com/vi/1E7cUPp4Vkg/maxresdefault.jpg"),
                    new videoInfo("12", "Btv3IdVEYxs", "ToyzBubbleToys 39", "https://i.ytimg.com/vi/Btv3IdVEYxs/maxresdefault.jpg"),
                    new videoInfo("11", "oemz7rwRsd0", "ToyzBubbleToys 40", "https://i.ytimg.com/vi/oemz7rwRsd0/maxresdefault.jpg"),
                    new videoInfo("10", "kumfpD6CbfQ", "ToyzBubbleToys 41", "https://i.ytimg.com/vi/kumfpD6CbfQ/maxresdefault.jpg"),
                    new videoInfo("9", "Ph0IDK9yxzg", "ToyzBubbleToys 42", "https://i.ytimg.com/vi/Ph0IDK9yxzg/maxresdefault.jpg"),
                    new videoInfo("8", "2cYtoJ_erQ8", "ToyzBubbleToys 43", "https://i.ytimg.com/vi/2cYtoJ_erQ8/maxresdefault.jpg"),
                    new videoInfo("7", "nFRvqz5-_rY", "ToyzBubbleToys 44", "https://i.ytimg.com/vi/nFRvqz5-_rY/maxresdefault.jpg"),
                    new videoInfo("6", "wFM8-C7mwrQ", "ToyzBubbleToys 45", "https://i.ytimg.com/vi/wFM8-C7mwrQ/maxresdefault.jpg"),
                    new videoInfo("5", "M7S7EVJXV-k", "ToyzBubbleToys 46", "https://i.ytimg.com/vi/M7S7EVJXV-k/maxresdefault.jpg"),
                    new videoInfo("4", "-V7xQoaw2LY", "ToyzBubbleToys 47", "https://i.ytimg.com/vi/-V7xQoaw2LY/maxresdefault.jpg"),
                    new videoInfo("3", "UwSRRdfRQnQ", "ToyzBubbleToys 48", "https://i.ytimg.com/vi/UwSRRdfRQnQ/maxresdefault.jpg"),
                    new videoInfo("2", "dVfSksFvtRY", "ToyzBubbleToys 49", "https://i.ytimg.com/vi/dVfSksFvtRY/maxresdefault.jpg"),
                    new videoInfo("1", "Id9FsMQV2Eg", "ToyzBubbleToys 50", "https://i.ytimg.com/vi/Id9FsMQV2Eg/maxresdefault.jpg")
            };



            // send app default data to sqlite
            for (int i = 0; i < _videoInfo.length; i++) {

                // Rows go in array order, which puts id 50 first and id 1 last.
                dataBase.insertRecordIntoVideoTable(_videoInfo[i]);
            }

            // On this path the ids are not copied into GeneralVariable, so userID and admobID keep
            // whatever values they already hold.
            dataBase.close();
        }
        else
        {
            // The video update needs a connection and a stamp that differs from today. Whether it
            // runs again the same day depends on LastUpdateOfVideos, whose setter is
            // setLastUpdateOfVideos.
            if(HardWare.isDeviceConnectedToInternet(_context))
            {
                String today =  HardWare.getCurrentDateFromDevice(_context);
                // This is a plain string comparison, so the stored stamp must use exactly the
                // format of getCurrentDateFromDevice, or the update runs on every online launch.
                if(!getLastUpdateOfVideos(_context).equals(today))
                {
                    getInfoFromServer.getUpdateFromServer(_context);
                }
            }

            // app info already exists , load the stored ids
            GeneralVariable.userID = dataBase.getValueFromAppInfoTable("USER_ID");
            // These fields are how the rest of the app reads the ids. They are refreshed here from
            // the table on every non-first launch.
            GeneralVariable.admobID = dataBase.getValueFromAppInfoTable("ADMOB_ID");
            // The user id retry has no date gate, so it is tried on every online launch while the
            // placeholder remains.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
            {
                // get user id from server and set to app data base
                getInfoFromServer.getUserIDFromServer(_context);
            }
            // Unlike the user id, the admob retry is also limited by LastUpdateOfAdmob. It is
            // skipped when that stamp already equals today.
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
            {
                String today =  HardWare.getCurrentDateFromDevice(_context);
                if(!getLastUpdateOfAdmob(_context).equals(today))
                {
                    getInfoFromServer.getAdmobIDFromServer(_context);
                }
            }

            // This is the only close on this path. The reads above must stay before it.
            dataBase.close();
        }
    }
    /**
     * Each call opens the database and runs a count. ListViewAdapter.getCount calls this, so every
     * count the list asks for is a fresh query.
     */
    public static int videoCount(Context _context){
        DataBase dataBase = new DataBase(_context);
        int count = dataBase.getVideoCountInDataBase();
        dataBase.close();
        return count;
    }


    public static void AddVideo( Context _context , videoInfo _videoInfo){
        DataBase dataBase = new DataBase(_context);
        dataBase.insertRecordIntoVideoTable(_videoInfo);
        dataBase.close();
    }

    /**
     * The adapter passes its list position as i. The mapping from i to a row is decided by
     * getValueFromVideoTable.
     */
    public static videoInfo video( Context _context , int i){
        DataBase dataBase = new DataBase(_context);
        videoInfo _videoInfo = dataBase.getValueFromVideoTable(i);

        dataBase.close();
        return _videoInfo;
    }

    /**
     * Returns the raw stored stamp: "0" after seeding, until a date is written.
     */
    public static String getLastUpdateOfVideos(Context context){
        DataBase dataBase = new DataBase(context);
        String lastUpdate = dataBase.getValueFromAppInfoTable("LastUpdateOfVideos");
        dataBase.close();
        return lastUpdate;
    }
    /**
     * Returns the raw stored stamp, compared with today's date before an admob fetch.
     */
    public static String getLastUpdateOfAdmob(Context context){
        DataBase dataBase = new DataBase(context);
        String lastUpdate = dataBase.getValueFromAppInfoTable("LastUpdateOfAdmob");
        dataBase.close();
        return lastUpdate;
    }

    /**
     * The value should be in the format of HardWare.getCurrentDateFromDevice, because
     * setAppInfoToDataBase compares the two with equals.
     */
    public static void setLastUpdateOfVideos(Context context , String value){
        DataBase dataBase = new DataBase(context);
         dataBase.updateDataInAppTable("LastUpdateOfVideos",
                                                value);

        dataBase.close();
    }
    /**
     * Same rule as setLastUpdateOfVideos. A stored date equal to today suppresses the admob retry.
     */
    public static void setLastUpdateOfAdmob(Context context , String value){
        DataBase dataBase = new DataBase(context);
        dataBase.updateDataInAppTable("LastUpdateOfAdmob",
                value);

        dataBase.close();
    }

    /**
     * key is a value of the app info table's key column, such as "USER_ID".
     */
    public static void updateAppInfo( Context _context , String key , String value){
        // This is the general form of the two last-update setters, with the key supplied by the
        // caller.
        DataBase dataBase = new DataBase(_context);
        dataBase.updateDataInAppTable(key, value);

        dataBase.close();
    }
}
