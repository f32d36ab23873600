package com.fz.genieslime.Device;

/**
 * Process-wide mutable values. userID and admobID hold "X" until set from the database, and each
 * service URL ends with "appID=" for the ID to be appended.
 */
public class GeneralVariable {

    public static String appID = "YOUR_APP_ID";
    public static String userID = "X";
    public static String admobID = "X";

    public static int videoPosition = 0;
    /**
     * The list on screen, told by the daily update when it adds rows; null before a list shows.
     */
    public static ListViewAdapter listViewAdapter;
    // getUserID url
    public static String UserIDWebService = "http://webservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    // getAdmobID url
    public static String AdmobIDWebService = "http://webservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    // getUpdate url
    public static String updateWebService = "http://webservice.example/webservices/KZ.asmx/getKZupdate?appID=";

}
