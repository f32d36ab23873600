package com.fz.supertoyssurprises.Device;

/**
 * Process-wide mutable state. userID and admobID hold "X" until DataBaseSystem loads them.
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

    /**
     * Each URL ends with an open appID= query parameter.
     */
    public static String UserIDWebService = "http://webservices.example/webservices/fileDownload.asmx/getUserID?appID=";

    //region AdmobID Web Service Filed
    public static String AdmobIDWebService = "http://webservices.example/webservices/KZ.asmx/getAdmobID?appID=";
    //endregion

    public static String updateWebService = "http://webservices.example/webservices/KZ.asmx/getKZupdate?appID=";
}
