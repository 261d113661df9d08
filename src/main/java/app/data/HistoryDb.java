/*
 * Records viewed images as (catHistory, urlHistory) rows in the History table of the history_store
 * database, and keeps two query strings for callers that read the rows back.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDb extends SQLiteOpenHelper {

    public HistoryDb(Context context){

        super(context,"history_store",null,3);

    }

    public String selectAllQuery =" SELECT * FROM History ";
    /**
     * Needs one selection argument for the ? placeholder, the url to match; several rows can share
     * a url, since inserts do not check for one.
     */
    public String historyByUrlQuery ="SELECT * FROM History WHERE urlHistory =? ";


    public long insertHistory(String cat, String url){

        ContentValues contentValues = new ContentValues();

        contentValues.put("catHistory", cat);
        contentValues.put("urlHistory", url);

        SQLiteDatabase db = getWritableDatabase();

        // Yields the new idHistory value, or -1 if SQLite could not insert the row.
        long id = db.insert("History",null,contentValues);
        return id;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS History"+"(" + "idHistory INTEGER PRIMARY KEY AUTOINCREMENT, " +
                 "catHistory TEXT, " + "urlHistory TEXT);");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
