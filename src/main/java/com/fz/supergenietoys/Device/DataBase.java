/*
 * Keeps one SQLite file with two tables: a text key-value table for app settings and a video table
 * of ID, name, tag and path. Each method opens the database through the helper and runs one query,
 * insert or update. An empty result becomes a "." placeholder, never null. DataBaseSystem creates
 * an instance for each operation and closes it afterwards.
 */
package com.fz.supergenietoys.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    /**
     * The name is fixed from GeneralVariable.appID when the class is first loaded, so changing
     * appID later does not move the database file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";
    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";


    public DataBase(Context context) {
        // This is version 1. Raising it runs onUpgrade, which drops both tables and every stored
        // row before recreating them.
        super(context, DataBase_Name, null, 1);

        // Opening for write here makes the helper run onCreate on the first construction, so both
        // tables exist before any query.
        getWritableDatabase();
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE = "CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" TEXT,"+Value_Column_appinfo_table+" TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        // ID is INTEGER, so numeric ids stored as strings get integer affinity and sort
        // numerically in getValueFromVideoTable.
        String CREATE_Video_TABLE = "CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" INTEGER,"+
                                    videoName_Column_videoTable_table+" TEXT,"+videoTag_Column_videoTable_table+" TEXT,"
                                    +videoPath_Column_videoTable_table+" TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    /**
     * Returns the value of the first row whose key matches. With no match it returns ".", which
     * callers test to detect a missing key. Keys are not unique, so when a key is duplicated
     * SQLite decides which row comes first.
     */
    public String getValueFromAppInfoTable(String key){
        SQLiteDatabase db = this.getReadableDatabase();

        String [] col = {Value_Column_appinfo_table};
        String [] selectionArgs = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);

        cursor.moveToFirst();

        String returnVal;
        if(cursor.getCount() == 0){
            returnVal = ".";
        }
        else {
            returnVal = cursor.getString(0);
        }
        cursor.close();


        return returnVal;
    }

    /**
     * Adds a row without checking for an existing key, so two calls with the same key store two
     * rows. A true result only means no exception was thrown.
     */
    public boolean insertRecordIntoAppInfoTable(String key,String _value){
        boolean result = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            db.insert(TableName_app, null, contentValues);
            result = true;
        }
        catch (Exception e){}

        return result;
    }

    /**
     * Changes every row with the given key and never inserts. A key that is absent leaves the
     * table unchanged and the method still returns true.
     */
    public boolean updateDataInAppTable(String key, String _value){
        boolean result = true;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);

            String [] whereArgs = {key};
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        }
        catch (Exception e){result = false;}

        return result;
    }

    /**
     * Reads all videos ordered by ID descending and returns the one at zero-based _position. With
     * the seeded rows, position 0 is ID 50 and position 3 is ID 47. An empty table yields a
     * videoInfo of three "." strings. _position must stay below getVideoCountInDataBase for the
     * read to succeed.
     */
    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db = this.getReadableDatabase();

        String [] col = {videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null,null,null,videoID_Column_videoTable_table+" DESC",null);
        cursor.moveToFirst();

        videoInfo _videoInfo;
        if (cursor.getCount() == 0){
            _videoInfo = new videoInfo(".",".",".");
        }
        else {
            cursor.moveToPosition(_position);
            _videoInfo = new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
        }
        cursor.close();

        return _videoInfo;
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean result = false;

        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);

            db.insert(videoTableName_app, null, contentValues);

            result = true;
        }
        catch (Exception e){}

        return result;
    }

    /**
     * Counts every video row, and ListViewAdapter reports this number as its length.
     */
    public int getVideoCountInDataBase(){
        SQLiteDatabase db = this.getReadableDatabase();

        String [] col = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null,null,null,null,null);

        int cursorCount = cursor.getCount();
        cursor.close();

        return cursorCount;
    }
}
