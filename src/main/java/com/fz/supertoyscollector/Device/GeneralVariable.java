package com.fz.supertoyscollector.Device;

public class GeneralVariable {
    /**
     * Appended to each web-service URL below, since each URL ends with "appID=".
     */
    public static String appID = "YOUR_APP_ID";
    /**
     * "X" matches the database placeholder meaning "not yet received".
     */
    public static String userID = "X";
    public static String admobID = "X";
    public static int videoPosition = 0;
    /**
     * The list on screen, told by the daily update when it adds rows; null before a list shows.
     */
    public static ListViewAdapter listViewAdapter;
    public static String UserIDWebService = "http://webservice.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://webservice.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://webservice.example/webservices/KZ.asmx/getKZupdate?appID=";
}
