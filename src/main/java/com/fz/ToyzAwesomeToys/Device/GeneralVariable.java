package com.fz.ToyzAwesomeToys.Device;

/**
 * Process-wide mutable values. "X" means the value has not been obtained yet.
 */
public class GeneralVariable {
    /**
     * Also names the database file, so it must be set before the DataBase class is first used.
     */
    public static String appID="YOUR_APP_ID";
    public static String userID ="X";
    public static String admobID ="X";
    public static int videoPosition=0;
    /**
     * The list on screen, told by the daily update when it adds rows; null before a list shows.
     */
    public static ListViewAdapter listViewAdapter;
    public static String UserIDWebService="http://toyapp.example/webservices/fileDownload.asmx/getUserID?appID=";
    public static String AdmobIDWebService="http://toyapp.example/webservices/KZ.asmx/getAdmobID?appID=";
    public static String updateWebService="http://toyapp.example/webservices/KZ.asmx/getKZupdate?appID=";
}
