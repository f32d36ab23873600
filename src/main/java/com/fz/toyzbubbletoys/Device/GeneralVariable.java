package com.fz.toyzbubbletoys.Device;

/**
 * Process-wide mutable state. "X" is the same placeholder that DataBaseSystem stores and checks
 * for missing ids.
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
    public static String UserIDWebService = "http://webservices.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://webservices.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://webservices.example/webservices/KZ.asmx/getKZupdate?appID=";
}
