/*
 * Wraps DataBase in static helpers that each open a fresh helper, do one read or write, and close
 * it, so no connection is held between calls. setAppInfoToDataBase runs at startup: a missing
 * USER_ID row marks a first run, which seeds the settings rows and a built-in video list and asks
 * the server for ids; on later runs it asks the server for videos and ids only under the
 * conditions checked there. The placeholder "X" marks an id not yet fetched, and "0" a date never
 * set. The remaining helpers read or write single video rows or single settings keys.
 */
package com.fz.superbubbletoys.Device;

import android.content.Context;

import com.fz.superbubbletoys.Server.getInfoFromServer;

public class DataBaseSystem
{
    /**
     * Must run before the list shows, since the first run is when the video table gets its rows.
     * Server calls are made only when HardWare reports a connection; an offline start leaves the
     * placeholders in place and a later online start asks again.
     */
    public static void setAppInfoToDataBase(Context _context)
    {
        DataBase db = new DataBase(_context);
        // getValueFromAppInfoTable returns "." when no USER_ID row exists, which is the case on a
        // fresh database.
        if (db.getValueFromAppInfoTable("USER_ID").equals("."))
        {
            // The four settings rows are inserted before any server request; updateDataInAppTable
            // only changes existing rows, so a key that was never inserted could not be set later.
            db.insertRecordIntoAppInfoTable("USER_ID","X");
            db.insertRecordIntoAppInfoTable("ADMOB_ID","X");
            db.insertRecordIntoAppInfoTable("LastUpdateOfVideos","0");
            db.insertRecordIntoAppInfoTable("LastUpdateOfAdmob","0");
            // Offline on the first run, USER_ID and ADMOB_ID stay "X" and are requested again on a
            // later start.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                getInfoFromServer.getUserIDFromServer(_context);
                getInfoFromServer.getAdmobIDFromServer(_context);
            }

            // The built-in list holds 50 entries, inserted in array order, but the list shows rows
            // by descending ID, so screen order follows the ID values rather than this order.
            videoInfo[] _videoInfo={
                    new videoInfo( "50" , "HVi5s_BW5mo" , "Super BubbleToys 1"   ,  "https://i.ytimg.com/vi/HVi5s_BW5mo/maxresdefault.jpg"  ),
                    new videoInfo( "49" , "nAxHN21Hoto" , "Super BubbleToys 2"   ,  "https://i.ytimg.com/vi/nAxHN21Hoto/maxresdefault.jpg"  ),
                    new videoInfo( "48" , "RAzMkGuHEus" , "Super BubbleToys 3"   ,  "https://i.ytimg.com/vi/RAzMkGuHEus/maxresdefault.jpg"  ),
                    new videoInfo( "47" , "E5xFhDUwT9o" , "Super BubbleToys 4"   ,  "https://i.ytimg.com/vi/E5xFhDUwT9o/maxresdefault.jpg"  ),
                    new videoInfo( "46" , "WOAKxBY2VYs" , "Super BubbleToys 5"   ,  "https://i.ytimg.com/vi/WOAKxBY2VYs/maxresdefault.jpg"  ),
                    new videoInfo( "45" , "Y4N3o2wgH0o" , "Super BubbleToys 6"   ,  "https://i.ytimg.com/vi/Y4N3o2wgH0o/maxresdefault.jpg"  ),
                    new videoInfo( "44" , "-eVuklrJIQs" , "Super BubbleToys 7"   ,  "https://i.ytimg.com/vi/-eVuklrJIQs/maxresdefault.jpg" ),
                    new videoInfo( "43" , "0FDh0bzKCs0" , "Super BubbleToys 8"   ,  "https://i.ytimg.com/vi/0FDh0bzKCs0/maxresdefault.jpg"  ),
                    new videoInfo( "42" , "uhGYwEtJI_c" , "Super BubbleToys 9"   ,  "https://i.ytimg.com/vi/uhGYwEtJI_c/maxresdefault.jpg"  ),
                    new videoInfo( "41" , "zYGHhfQ4O-g" , "Super BubbleToys 10"  ,  "https://i.ytimg.com/vi/zYGHhfQ4O-g/maxresdefault.jpg" ),
                    new videoInfo( "40" , "FXeOJBqPwbc" , "Super BubbleToys 11"  ,  "https://i.ytimg.com/vi/FXeOJBqPwbc/maxresdefault.jpg" ),
                    new videoInfo( "39" , "I2_FiXxbgug" , "Super BubbleToys 12"  ,  "https://i.ytimg.com/vi/I2_FiXxbgug/maxresdefault.jpg" ),
                    new videoInfo( "38" , "eaT4grU0O-Y" , "Super BubbleToys 13"  ,  "https://i.ytimg.com/vi/eaT4grU0O-Y/maxresdefault.jpg" ),
                    new videoInfo( "37" , "F3cZxct8FMU" , "Super BubbleToys 14"  ,  "https://i.ytimg.com/vi/F3cZxct8FMU/maxresdefault.jpg" ),
                    new videoInfo( "36" , "8nutEUyCV94" , "Super BubbleToys 15"  ,  "https://i.ytimg.com/vi/8nutEUyCV94/maxresdefault.jpg" ),
                    new videoInfo( "35" , "LUuu6Sqigwk" , "Super BubbleToys 16"  ,  "https://i.ytimg.com/vi/LUuu6Sqigwk/maxresdefault.jpg" ),
                    new videoInfo( "34" , "lFpWwzFjcYA" , "Super BubbleToys 17"  ,  "https://i.ytimg.com/vi/lFpWwzFjcYA/maxresdefault.jpg" ),
                    new videoInfo( "33" , "baqYnNFFuMs" , "Super BubbleToys 18"  ,  "https://i.ytimg.com/vi/baqYnNFFuMs/maxresdefault.jpg" ),
                    new videoInfo( "32" , "jGwmVw7F5vQ" , "Super BubbleToys 19"  ,  "https://i.ytimg.com/vi/jGwmVw7F5vQ/maxresdefault.jpg" ),
                    new videoInfo( "31" , "LmDdXqB3Dmo" , "Super BubbleToys 20"  ,  "https://i.ytimg.com/vi/LmDdXqB3Dmo/maxresdefault.jpg" ),
                    new videoInfo( "30" , "0Xnavjzv1m8" , "Super BubbleToys 21"  ,  "https://i.ytimg.com/vi/0Xnavjzv1m8/maxresdefault.jpg" ),
                    new videoInfo( "29" , "JEeTEPJK9os" , "Super BubbleToys 22"  ,  "https://i.ytimg.com/vi/JEeTEPJK9os/maxresdefault.jpg" ),
                    new videoInfo( "28" , "Qc8pbFvOJNw" , "Super BubbleToys 23"  ,  "https://i.ytimg.com/vi/Qc8pbFvOJNw/maxresdefault.jpg" ),
                    new videoInfo( "27" , "V0VH5q2ff7c" , "Super BubbleToys 24"  ,  "https://i.ytimg.com/vi/V0VH5q2ff7c/maxresdefault.jpg" ),
                    new videoInfo( "26" , "mrusaU7gobQ" , "Super BubbleToys 25"  ,  "https://i.ytimg.com/vi/mrusaU7gobQ/maxresdefault.jpg" ),
                    new videoInfo( "25" , "ZUjEU3PTUcA" , "Super BubbleToys 26"  ,  "https://i.ytimg.com/vi/ZUjEU3PTUcA/maxresdefault.jpg" ),
                    new videoInfo( "24" , "UzW2u0EGyKM" , "Super BubbleToys 27"  ,  "https://i.ytimg.com/vi/UzW2u0EGyKM/maxresdefault.jpg" ),
                    new videoInfo( "23" , "2069PK5dxUs" , "Super BubbleToys 28"  ,  "https://i.ytimg.com/vi/2069PK5dxUs/maxresdefault.jpg" ),
                    new videoInfo( "22" , "OgHkpLXlcRg" , "Super BubbleToys 29"  ,  "https://i.ytimg.com/vi/OgHkpLXlcRg/maxresdefault.jpg" ),
                    new videoInfo( "21" , "lAgpj_0nTlY" , "Super BubbleToys 30"  ,  "https://i.ytimg.com/vi/lAgpj_0nTlY/maxresdefault.jpg" ),
                    new videoInfo( "20" , "-MgW3aI2bew" , "Super BubbleToys 31"  ,  "https://i.ytimg.com/vi/-MgW3aI2bew/maxresdefault.jpg" ),
                    new videoInfo( "19" , "QRXDn2wMnuE" , "Super BubbleToys 32"  ,  "https://i.ytimg.com/vi/QRXDn2wMnuE/maxresdefault.jpg" ),
                    new videoInfo( "18" , "7ifswHbQwCA" , "Super BubbleToys 33"  ,  "https://i.ytimg.com/vi/7ifswHbQwCA/maxresdefault.jpg" ),
                    new videoInfo( "17" , "3WK_av6W1Fg" , "Super BubbleToys 34"  ,  "https://i.ytimg.com/vi/3WK_av6W1Fg/maxresdefault.jpg" ),
                    new videoInfo( "16" , "AJegJOtmjAM" , "Super BubbleToys 35"  ,  "https://i.ytimg.com/vi/AJegJOtmjAM/maxresdefault.jpg" ),
                    new videoInfo( "15" , "YAWxzQ4hOnY" , "Super BubbleToys 36"  ,  "https://i.ytimg.com/vi/YAWxzQ4hOnY/maxresdefault.jpg" ),
                    new videoInfo( "14" , "wz7yzxds0S0" , "Super BubbleToys 37"  ,  "https://i.ytimg.com/vi/wz7yzxds0S0/maxresdefault.jpg" ),
                    new videoInfo( "13" , "b82ZWmVVn1k" , "Super BubbleToys 38"  ,  "https://i.ytimg.com/vi/b82ZWmVVn1k/maxresdefault.jpg" ),
                    new videoInfo( "12" , "GxylhzxlRqM" , "Super BubbleToys 39"  ,  "https://i.ytimg.com/vi/GxylhzxlRqM/maxresdefault.jpg" ),
                    new videoInfo( "11" , "GUj1Xk-OJPY" , "Super BubbleToys 40"  ,  "https://i.ytimg.com/vi/GUj1Xk-OJPY/maxresdefault.jpg" ),
                    new videoInfo( "10" , "tV6nTLO3zKE" , "Super BubbleToys 41"  ,  "https://i.ytimg.com/vi/tV6nTLO3zKE/maxresdefault.jpg" ),
                    new videoInfo( "9"  , "VxYdwD72mNQ" , "Super BubbleToys 42"  ,  "https://i.ytimg.com/vi/VxYdwD72mNQ/maxresdefault.jpg" ),
                    new videoInfo( "8"  , "qdjMsH1GNTE" , "Super BubbleToys 43"  ,  "https://i.ytimg.com/vi/qdjMsH1GNTE/maxresdefault.jpg" ),
                    new videoInfo( "7"  , "l_lOSYe7uBI" , "Super BubbleToys 44"  ,  "https://i.ytimg.com/vi/l_lOSYe7uBI/maxresdefault.jpg" ),
                    new videoInfo( "6"  , "xRdMNjZOYAI" , "Super BubbleToys 45"  ,  "https://i.ytimg.com/vi/xRdMNjZOYAI/maxresdefault.jpg" ),
                    new videoInfo( "5"  , "3rFgGBw9RZE" , "Super BubbleToys 46"  ,  "https://i.ytimg.com/vi/3rFgGBw9RZE/maxresdefault.jpg" ),
                    new videoInfo( "4"  , "yW4L55B2_3Y" , "Super BubbleToys 47"  ,  "https://i.ytimg.com/vi/yW4L55B2_3Y/maxresdefault.jpg" ),
                    new videoInfo( "3"  , "0vx_cSZ7DbA" , "Super BubbleToys 48"  ,  "https://i.ytimg.com/vi/0vx_cSZ7DbA/maxresdefault.jpg" ),
                    new videoInfo( "2"  , "Yeh4aeZL9GI" , "Super BubbleToys 49"  ,  "https://i.ytimg.com/vi/Yeh4aeZL9GI/maxresdefault.jpg" ),
                    new videoInfo( "1" ,  "Jxx_-3UBu-k" , "Super BubbleToys 50"  ,  "https://i.ytimg.com/vi/Jxx_-3UBu-k/maxresdefault.jpg" ),
            };

            // Return values are ignored, so a failed insert leaves the list shorter without
            // stopping the loop.
            for (int i = 0; i < _videoInfo.length; i++)
                db.insertRecordIntoVideoTable(_videoInfo[i]);
            // On this path GeneralVariable.userID and admobID are not read back from the database
            // and keep their current values.
            db.close();
        }
        else
        {
            // On later runs the video update is requested only when online and when the stored
            // LastUpdateOfVideos string differs from what HardWare.getCurrentDateFromDevice
            // returns; matching strings mean no request.
            if (HardWare.isDeviceConnectedToInternet(_context))
            {
                if (!getLastUpdateOfVideos(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getUpdateFromServer(_context);
            }
            // The stored ids are copied into GeneralVariable for the rest of the app; a missing
            // row gives "." rather than "X".
            GeneralVariable.userID=db.getValueFromAppInfoTable("USER_ID");
            GeneralVariable.admobID=db.getValueFromAppInfoTable("ADMOB_ID");

            // The user id is requested whenever it is still "X" and the device is online, with no
            // date check.
            if (GeneralVariable.userID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
                getInfoFromServer.getUserIDFromServer(_context);

            // The ad id request is gated like the video update: still "X", online, and
            // LastUpdateOfAdmob different from the current device date.
            if (GeneralVariable.admobID.equals("X") && HardWare.isDeviceConnectedToInternet(_context))
            {
                if (!getLastUpdateOfAdmob(_context).equals(HardWare.getCurrentDateFromDevice(_context)))
                    getInfoFromServer.getAdmobIDFromServer(_context);
            }
            db.close();
        }
    }
    /**
     * Counts rows on each call; the list adapter uses this for getCount, so every count opens and
     * closes the database.
     */
    public static int videoCount(Context _context)
    {
        DataBase db = new DataBase(_context);
        int count=db.getVideoCountInDataBase();
        db.close();
        return count;
    }
    /**
     * Inserts without checking for an existing row, so adding the same video twice lists it twice.
     */
    public static void AddVideo(Context _context,videoInfo _videoInfo)
    {
        DataBase db = new DataBase(_context);
        db.insertRecordIntoVideoTable(_videoInfo);
        db.close();
    }
    /**
     * position indexes rows in descending ID order; an empty table yields an entry whose fields
     * are all ".".
     */
    public static videoInfo video(Context _context,int _position)
    {
        DataBase db = new DataBase(_context);
        videoInfo _videoInfo=db.getValueFromVideoTable(_position);
        db.close();
        return _videoInfo;
    }
    /**
     * Returns the stored date string, or "." when the row does not exist; setAppInfoToDataBase
     * compares it as a plain string with the device date.
     */
    public static String getLastUpdateOfVideos(Context context)
    {
        DataBase db = new DataBase(context);
        String result= db.getValueFromAppInfoTable("LastUpdateOfVideos");
        db.close();
        return result;
    }
    public static String getLastUpdateOfAdmob(Context context)
    {
        DataBase db = new DataBase(context);
        String result= db.getValueFromAppInfoTable("LastUpdateOfAdmob");
        db.close();
        return result;
    }
    /**
     * Updates the existing LastUpdateOfVideos row and adds nothing when it is missing, so it only
     * takes effect after the first-run seeding.
     */
    public static void setLastUpdateOfVideos(Context context,String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfVideos",value);
        db.close();
    }
    public static void setLastUpdateOfAdmob(Context context,String value)
    {
        DataBase db = new DataBase(context);
        db.updateDataInAppTable("LastUpdateOfAdmob",value);
        db.close();
    }
    /**
     * Any key is accepted, but only rows already present change; an unknown key is silently
     * ignored.
     */
    public static void updateAppInfo(Context _context,String key,String value)
    {
        DataBase db = new DataBase(_context);
        db.updateDataInAppTable(key,value);
        db.close();
    }
}
