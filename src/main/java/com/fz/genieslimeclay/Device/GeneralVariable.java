package com.fz.genieslimeclay.Device;

public class GeneralVariable {
    //static general variables
    public static String appID = "KZ2R205";
    /**
     * "X" matches the seeded placeholder and means the value has not been fetched yet.
     */
    public static String userID = "X";
    public static String admobID = "X";
    /**
     * Set to the tapped list position when a video is opened.
     */
    public static int videoPosition = 0;
    /**
     * The list on screen, told by the daily update when it adds rows; null before a list shows.
     */
    public static ListViewAdapter listViewAdapter;

    //web service addresses
    public static String UserIDWebService = "http://webservice-host.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService = "http://webservice-host.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService = "http://webservice-host.example/webservices/KZ.asmx/getKZupdate?appID=";
}
