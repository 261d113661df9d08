/*
 * Stores favorite images as (cat, url) rows in the Favorite table of the CinemaGraph database;
 * SQLiteOpenHelper calls onCreate only when the database file is first created.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoriteDb extends SQLiteOpenHelper {

    public FavoriteDb(Context context){

        super(context,"CinemaGraph",null,1);

    }


    public long insertFavorite(String cat, String url){

        ContentValues contentValues = new ContentValues();

        contentValues.put("cat", cat);
        contentValues.put("url", url);

        SQLiteDatabase db = getWritableDatabase();

        // Returns the new row id, or -1 if the insert failed. url has no unique constraint, so the
        // same url can be inserted more than once.
        long id = db.insert("Favorite",null, contentValues);

        return id;
    }


    public void deleteFavorite(String url){

        SQLiteDatabase db = getWritableDatabase();

        // Removes every row with that url, including duplicates.
        db.delete("Favorite","url=?", new String[]{String.valueOf(url)});

    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL(" CREATE TABLE IF NOT EXISTS Favorite(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "cat TEXT, url TEXT); ");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
