/*
 * Wraps a version-1 SQLite file with two tables: a key/value table of app settings and a table of
 * videos. The constructor opens the database for writing, so the tables exist as soon as a
 * DataBase is built. A missing settings key reads back as ".", which DataBaseSystem uses to tell a
 * first launch from a later one. Video rows are read by position in descending ID order.
 */
package com.fz.ToyzAwesomeToys.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";

    /**
     * Fixed when the class loads, so with appID "YOUR_APP_ID" the file is "YOUR_APP_ID.db".
     * Changing appID afterwards does not change this name.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";

    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "(" + Key_Column_appinfo_table + " TEXT," + Value_Column_appinfo_table + " TEXT" + ")";
        db.execSQL(CREATE_APP_TABLE);
        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "(" + videoID_Column_videoTable_table + " INTEGER," + videoName_Column_videoTable_table + " TEXT," + videoTag_Column_videoTable_table + " TEXT," + videoPath_Column_videoTable_table + " TEXT" + ")";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops both tables and recreates them empty, so stored settings and
        // videos are lost.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String key) {
        SQLiteDatabase db = getReadableDatabase();
        String col[] = {Value_Column_appinfo_table};
        String[] selectionArgs = {key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?", selectionArgs, null, null, null, null);
        try {
            // Keys are not unique, so if a key was inserted twice this returns whichever matching
            // row the cursor holds first.
            cursor.moveToFirst();
            if (cursor.getCount() == 0) {
                return ".";
            } else
                return cursor.getString(0);
        } finally {
            cursor.close();
        }
    }

    public boolean insertRecordIntoAppInfoTable(String key, String _value) {
        boolean flag = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // Adds a new row even when the key already exists; use updateDataInAppTable to change
            // an existing value.
            db.insert(TableName_app, null, contentValues);
            flag = true;
        } catch (Exception e) {

        }
        return flag;
    }

    public boolean updateDataInAppTable(String key, String _value) {
        boolean flag = true;
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String[] whereArgs = {key};
            // The count of changed rows is ignored, so a key with no row still returns true; the
            // row has to be inserted first.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public videoInfo getValueFromVideoTable(int _position) {
        SQLiteDatabase db = this.getReadableDatabase();
        String col[] = {videoName_Column_videoTable_table, videoTag_Column_videoTable_table, videoPath_Column_videoTable_table};
        // ID has INTEGER affinity, so numeric IDs sort as numbers: with IDs 1 to 50, position 0 is
        // ID 50 and position 49 is ID 1.
        Cursor cursor   = db.query(videoTableName_app, col, null, null, null, null, videoID_Column_videoTable_table + " DESC", null);
        videoInfo _videoInfo;
        cursor.moveToFirst();
        if(cursor.getCount()==0) {
            // An empty table yields a placeholder whose name, tag and path are all ".".
            _videoInfo=new videoInfo(".",".",".");
        }
        else {
            cursor.moveToPosition(_position);
            _videoInfo=new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
        }
        cursor.close();
        return _videoInfo;
    }
    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean flag = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            flag = true;
        } catch (Exception e) {

        }
        return flag;
    }
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = getReadableDatabase();
        String col[] = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        // Counts every row of the video table; only one column is fetched because just the row
        // count is used.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
