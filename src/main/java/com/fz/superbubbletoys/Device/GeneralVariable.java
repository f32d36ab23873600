package com.fz.superbubbletoys.Device;

public class GeneralVariable
{
	public static String appID="YOUR_APP_ID";
	/**
	 * "X" is the value DataBaseSystem compares against to decide whether to request the ID from
	 * the server.
	 */
	public static String userID="X";
	public static String admobID="X";
	public static int videoPosition=0;
	/**
	 * The list on screen, told by the daily update when it adds rows; null before a list shows.
	 */
	public static ListViewAdapter listViewAdapter;

	public static String UserIDWebService = "http://api.example/webservices/fileDownload.asmx/getUserID?appID=";
	public static String AdmobIDWebService = "http://api.example/webservices/KZ.asmx/getAdmobID?appID=";
	public static String updateWebService = "http://api.example/webservices/KZ.asmx/getKZupdate?appID=";
}
