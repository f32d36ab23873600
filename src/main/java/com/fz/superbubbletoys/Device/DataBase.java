/*
 * Keeps the app's local SQLite data in two tables: a key/value settings table and a video table
 * with ID, name, tag and path columns. The constructor opens a writable database at once, so
 * onCreate builds both tables when the helper is made, not at the first query. Key lookups return
 * "." when no row matches, and the video reader returns an all-"." record for an empty table;
 * callers test for that string. Video rows are read by position in descending ID order, so
 * position 0 is the row with the largest ID.
 */
package com.fz.superbubbletoys.Device;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper
{
    /**
     * The file name is built from GeneralVariable.appID when this class is initialised, so a later
     * change to appID does not rename the database.
     */
    public static final String DataBase_Name=GeneralVariable.appID+".db";
    public static final String TableName_app="appinfo";
    public static final String Key_Column_appinfo_table="my_keys";
    public static final String Value_Column_appinfo_table="my_values";

    public static final String videoTableName_app="videoInfo";
    public static final String videoID_Column_videoTable_table="ID";
    public static final String videoName_Column_videoTable_table="Name";
    public static final String videoTag_Column_videoTable_table="Tag";
    public static final String videoPath_Column_videoTable_table="path";


    public DataBase(Context context) {
        super(context,DataBase_Name, null, 1);
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        // Neither table has a primary key or unique constraint, so repeated inserts of the same
        // key or video ID add duplicate rows.
        String CREATE_APP_TABLE = "CREATE TABLE "+TableName_app+"("+Key_Column_appinfo_table+" TEXT,"+Value_Column_appinfo_table+" TEXT)";
        db.execSQL(CREATE_APP_TABLE);

        String CREATE_Video_TABLE = "CREATE TABLE "+videoTableName_app+"("+videoID_Column_videoTable_table+" INTEGER,"+videoName_Column_videoTable_table+" TEXT,"+videoTag_Column_videoTable_table+" TEXT,"+videoPath_Column_videoTable_table+" TEXT)";
        db.execSQL(CREATE_Video_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version change drops both tables and recreates them empty, so stored settings and
        // videos are lost.
        db.execSQL("DROP TABLE IF EXISTS " +TableName_app);
        db.execSQL("DROP TABLE IF EXISTS " +videoTableName_app);
        onCreate(db);
    }

    public String getValueFromAppInfoTable(String key)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col={Value_Column_appinfo_table};
        String[] selectionArgs={key};
        Cursor cursor = db.query(TableName_app, col, Key_Column_appinfo_table+"=?", selectionArgs, null, null, null, null);
        try
        {
            cursor.moveToFirst();
            // getCount is checked after moveToFirst; with a match, the value comes from the first
            // returned row, so among duplicate keys the one returned first wins.
            if (cursor.getCount()!=0)
                return cursor.getString(0);
            else
                return ".";
        }
        finally
        {
            cursor.close();
        }
    }
    public boolean insertRecordIntoAppInfoTable(String key,String _value)
    {
        boolean result=false;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Key_Column_appinfo_table, key);
            contentValues.put(Value_Column_appinfo_table, _value);
            // The result reports only that no exception was thrown; the row id returned by insert
            // is not inspected.
            db.insert(TableName_app,null,contentValues);
            result=true;
        }
        catch (Exception ex)
        {
            result=false;
        }
        return result;
    }
    public boolean updateDataInAppTable(String key,String _value)
    {
        boolean result=true;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(Value_Column_appinfo_table,_value);
            String [] whereArgs={key};
            // Every row with this key is changed; with no matching row nothing is written and true
            // is still returned, so a key must be inserted before it can be updated.
            db.update(TableName_app, contentValues, Key_Column_appinfo_table+" =?",whereArgs);
        }
        catch (Exception ex)
        {
            result=false;
        }
        return result;
    }


    public videoInfo getValueFromVideoTable(int _position)
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table,videoTag_Column_videoTable_table,videoPath_Column_videoTable_table};
        // Every row is read, sorted by ID descending; the ID column is INTEGER, so numeric values
        // sort as numbers and 10 comes before 9.
        Cursor cursor = db.query(videoTableName_app,col, null, null, null, null,videoID_Column_videoTable_table+" DESC", null);
        cursor.moveToFirst();
        videoInfo _videoInfo;
        if (cursor.getCount()==0)
        {
            _videoInfo=new videoInfo(".",".",".");
            cursor.close();
            return _videoInfo;
        }
        else
        {
            // position must lie between 0 and the row count minus one; the result of
            // moveToPosition is not checked before the columns are read.
            cursor.moveToPosition(_position);
            _videoInfo=new videoInfo(cursor.getString(0),cursor.getString(1),cursor.getString(2));
            cursor.close();
            return _videoInfo;
        }
    }

    public boolean insertRecordIntoVideoTable(videoInfo _videoInfo)
    {
        boolean result=false;
        try
        {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(videoID_Column_videoTable_table,_videoInfo.id);
            contentValues.put(videoName_Column_videoTable_table,_videoInfo.name);
            contentValues.put(videoTag_Column_videoTable_table,_videoInfo.tag);
            contentValues.put(videoPath_Column_videoTable_table,_videoInfo.path);
            db.insert(videoTableName_app,null,contentValues);
            result=true;
        }
        catch (Exception ex) {result=false;}
        return result;
    }

    public int getVideoCountInDataBase()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] col={videoName_Column_videoTable_table};
        Cursor cursor = db.query(videoTableName_app,col, null, null, null, null,null, null);
        // The count comes from fetching the name of every row rather than from a COUNT query.
        int count=cursor.getCount();
        cursor.close();
        return count;
    }
}
