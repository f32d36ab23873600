/*
 * SQLite helper over two tables: a key/value table of app settings and a table of video rows.
 * Reads open the database, query it and close the cursor. When nothing matches they return "." (or
 * a videoInfo built from dots), which callers test for. Writes catch any exception and report it
 * as a false result. Schema version 1 is fixed in the constructor, and onUpgrade rebuilds both
 * tables empty.
 */
package com.fz.genieslime.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {
    public static final String TableName_app = "appinfo";
    public static final String Key_Column_appinfo_table = "my_keys";
    public static final String Value_Column_appinfo_table = "my_values";
    /**
     * Computed once when the class is loaded, so GeneralVariable.appID must hold its final value
     * before DataBase is first touched; a later change does not rename the file.
     */
    public static final String DataBase_Name = GeneralVariable.appID + ".db";

    public static final String videoTableName_app = "videoInfo";
    public static final String videoID_Column_videoTable_table = "ID";
    public static final String videoName_Column_videoTable_table = "Name";
    public static final String videoTag_Column_videoTable_table = "Tag";
    public static final String videoPath_Column_videoTable_table = "path";


    public DataBase(Context context) {
        super(context, DataBase_Name, null, 1);
        // Opening the database here makes onCreate run during construction on first use, so the
        // tables exist before any read.
        this.getWritableDatabase();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key column has no unique constraint: a second insert of the same key adds a
        // duplicate row, and getValueFromAppInfoTable returns whichever row the query yields
        // first.
        String CREATE_APP_TABLE = "CREATE TABLE " + TableName_app + "("
                + Key_Column_appinfo_table + " TEXT,"
                + Value_Column_appinfo_table + " TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE " + videoTableName_app + "("
                + videoID_Column_videoTable_table + " INTEGER,"
                + videoName_Column_videoTable_table + " TEXT,"
                + videoTag_Column_videoTable_table + " TEXT,"
                + videoPath_Column_videoTable_table + " TEXT)";

        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version bump in the constructor wipes all settings and videos; USER_ID then reads
        // "." and DataBaseSystem reseeds everything.
        db.execSQL("DROP TABLE IF EXISTS " + TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " + videoTableName_app);
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String key){
        SQLiteDatabase db = this.getReadableDatabase();
        String col[] = {Value_Column_appinfo_table};
        String selectionArgs[] = {key};

        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table + "=?",
                selectionArgs, null, null, null, null);
        try {
            cursor.moveToFirst();
            // "." is the not-found marker, so a key that is actually stored with the value "."
            // looks missing to callers.
            if(cursor.getCount()==0){
                return ".";
            }else{
                return cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
    }

    public boolean insertRecordIntoAppInfoTable(String key, String _value){
        boolean success;
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // SQLiteDatabase.insert reports errors by returning -1 rather than throwing, so true
            // here means only that no exception escaped.
            db.insert(TableName_app, null, contentValues);
            success = true;
        }
        catch (Exception ex){
            success = false;
        }

        return success;
    }

    public boolean updateDataInAppTable(String key, String _value){
        boolean success;
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table, _value);
            String whereArgs[] = {key};
            // Changes every row with this key and inserts nothing; when no row matches it still
            // returns true, so the key must already have been inserted.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table + " =?", whereArgs);
            success = true;
        }
        catch (Exception ex){
            success = false;
        }

        return success;
    }

    public videoInfo getValueFromVideoTable(int _position){
        SQLiteDatabase db = this.getReadableDatabase();
        String col[] = {videoName_Column_videoTable_table,
                         videoTag_Column_videoTable_table,
                          videoPath_Column_videoTable_table};

        // Rows are ordered by ID descending, so _position counts from the highest ID: with IDs 1
        // to 50 stored, position 0 reads ID 50 and position 49 reads ID 1.
        Cursor cursor = db.query(videoTableName_app, col, null,
                null, null, null, videoID_Column_videoTable_table + " DESC", null);

        cursor.moveToFirst();

        if(cursor.getCount()==0){
            // An empty table yields a videoInfo of three "." values instead of null, matching the
            // app-table marker.
            videoInfo _videoInfo = new videoInfo(".", ".", ".");
            cursor.close();
            return _videoInfo;
        }
        else{
            cursor.moveToPosition(_position);
            // Columns are read by index in the order of col (name, tag, path); the ID is not read
            // back.
            videoInfo _videoInfo = new videoInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2));
            cursor.close();
            return _videoInfo;
        }
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo){
        boolean success;
        try{
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table, _videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table, _videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table, _videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table, _videoInfo.path);
            db.insert(videoTableName_app, null, contentValues);
            success = true;
        }
        catch (Exception ex){
            success = false;
        }

        return success;
    }

    /**
     * Counts rows through a full query of one column; the list adapter calls this for its row
     * count.
     */
    public int getVideoCountInDataBase() {
        SQLiteDatabase db = this.getReadableDatabase();
        String col[] = {videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app, col, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
