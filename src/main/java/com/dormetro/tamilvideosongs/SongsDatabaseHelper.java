/*
 * Creates songs.db at schema version 1 with one Favorites table. Its columns are an autoincrement
 * _id, then the required text columns fid and ftitle, at indexes 0, 1 and 2 in that order.
 */
package com.dormetro.tamilvideosongs;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the local database and creates the Favorites table that FavoritesDBAdapter reads and writes.
 */
public class SongsDatabaseHelper extends SQLiteOpenHelper {

    public SongsDatabaseHelper(Context context) {
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table Favorites (_id integer primary key autoincrement, fid text not null, ftitle text not null);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
