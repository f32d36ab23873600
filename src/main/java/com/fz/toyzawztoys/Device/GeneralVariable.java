package com.fz.toyzawztoys.Device;

/**
 * Process-wide values shared through static fields.
 */
public class GeneralVariable {
    public static String appID = "YOUR_APP_ID";
    /**
     * "X", like the database placeholder, means not yet known.
     */
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;
    /**
     * The list on screen, told by the daily update when it adds rows; null before a list shows.
     */
    public static ListViewAdapter listViewAdapter;
    /**
     * Each URL ends in "appID=" so that an app ID can be appended.
     */
    public static String UserIDWebService = "http://api.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://api.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://api.example/webservices/KZ.asmx/getKZupdate?appID=";

}
