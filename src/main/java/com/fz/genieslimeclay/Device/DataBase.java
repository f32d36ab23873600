/*
 * Keeps the app's local SQLite store in two tables: a key/value table for settings such as IDs and
 * update dates, and a table of video rows. Opening the helper creates the schema on first use.
 * Each read or write method asks the helper for a database, runs one query, insert or update, and
 * returns a plain result. Lookups that find nothing return "." in place of a value, which callers
 * test to tell a missing entry from a stored one.
 */
package com.fz.genieslimeclay.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String TableName_app = "appinfo";
    public static final String Value_Column_appinfo_table = "my_values";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoPath_Column_videoTable_table = "path";
    public static final String videoTableName_app = "videoInfo";
    public static final String videoTag_Column_videoTable_table = "Tag";
    /**
     * The file name comes from GeneralVariable.appID, so changing that ID points the app at a
     * different, empty database.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";


    public DataBase(Context context) {
        // Version 1: raising this number makes SQLite call onUpgrade, which drops both tables and
        // every stored row.
        super(context, DataBase_Name, null, 1);
        // Opening for writing here makes onCreate run on first construction, so the tables exist
        // before any query.
        getWritableDatabase();

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither table has a primary key or unique constraint, so the same key or ID can appear
        // in several rows.
        final String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app
                + "("
                + Key_Column_appinfo_table + " TEXT" + ","
                + Value_Column_appinfo_table + " TEXT"
                + ")";
        db.execSQL(CREATE_APP_TABLE);

        //creation video table
        final String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app
                + "("
                + videoID_Column_videoTable_table + " INTEGER" + ","
                + videoName_Column_videoTable_table + " TEXT" + ","
                + videoTag_Column_videoTable_table + " TEXT" + ","
                + videoPath_Column_videoTable_table + " TEXT"
                + ")";

        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilds from scratch: no row is carried over to the new schema.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }


    // for appinfo table
    // CRUD FUNCTIONS FOR appinfo table
    public String getValueFromAppInfoTable(String _key) {// this function to get the value of the key from appinfo table
        SQLiteDatabase db = getReadableDatabase();

        String[] columns = {Value_Column_appinfo_table};

        String[] selectionArgs = {_key};
        // With several rows for one key, the first row the query returns supplies the value.
        Cursor cursor = db.query(TableName_app, columns, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        cursor.moveToFirst();
        String value;
        // An empty result yields "."; DataBaseSystem relies on this to detect a first launch.
        if (cursor.getCount() == 0) {
            value = ".";
        } else {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    public boolean insertRecordIntoAppInfoTable(String _key, String _value) {// insert new data into appinfo table
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(Key_Column_appinfo_table, _key);
            values.put(Value_Column_appinfo_table, _value);

            // The row id from insert is not checked, so true only means no exception was thrown;
            // an existing key gets a second row rather than being replaced.
            db.insert(TableName_app, null, values);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }


    public boolean updateDataInAppTable(String _key, String _value) {// update data in appinfo table
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(Value_Column_appinfo_table, _value);

            String[] whereArgs = {_key};

            // Changes every row with this key, and none if the key was never inserted; the result
            // is true either way unless an exception is thrown.
            db.update(TableName_app, values, Key_Column_appinfo_table + " =?", whereArgs);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    // for videoTable in database
    //start getting method to get value from video table name
    public videoInfo getValueFromVideoTable(int _position) {

        SQLiteDatabase db = getReadableDatabase();

        String[] columns = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};

        // The ID column has INTEGER affinity, so numeric values sort as numbers: with seed IDs 50
        // down to 1, position 0 reads the ID 50 row and position 49 the ID 1 row.
        Cursor cursor = db.query(videoTableName_app, columns, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        if (cursor.getCount() == 0) {
            // An empty table gives a placeholder whose three fields are ".".
            _videoInfo = new videoInfo(".", ".", ".");
        } else {
            cursor.moveToPosition(_position);
            // Column order follows the projection above: name, tag, path.
            _videoInfo = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }

    //insert new data into video table
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(videoID_Column_videoTable_table, _videoInfo.id);
            values.put(videoName_Column_videoTable_table, _videoInfo.name);
            values.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            values.put(videoPath_Column_videoTable_table, _videoInfo.path);


            db.insert(videoTableName_app, null, values);

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    //getting count of data in video table name
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = {videoName_Column_videoTable_table};
        // Counts every row in the video table, duplicates included.
        Cursor cursor = db.query(videoTableName_app, columns, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

}
