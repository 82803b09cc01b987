/*
 * Wraps the Favorites table in the SQLite database provided by SongsDatabaseHelper, where each row
 * pairs a video ID (fid) with a title. open must be called before any other method, because it
 * sets fdb, and close releases the helper. Favorites are inserted and deleted by fid. Every query
 * returns a cursor whose columns are _id, fid and ftitle, in that order.
 */
package com.dormetro.tamilvideosongs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class FavoritesDBAdapter {

    public static final String KEY_FTITLE = "ftitle";
    public static final String KEY_FROWID = "_id";
    public static final String KEY_FID = "fid";

    private static final String FTABLE_NAME = "Favorites";

    private Context context = null;
    private SongsDatabaseHelper fdbHelper;
    private SQLiteDatabase fdb;

    /**
     * Only keeps the context; no database work happens until open.
     */
    public FavoritesDBAdapter(Context context)
    {
        this.context = context;
    }

    public FavoritesDBAdapter open() throws SQLException
    {
        fdbHelper = new SongsDatabaseHelper(context);
        // A writable handle is taken because the same connection serves inserts, deletes and
        // queries.
        fdb = fdbHelper.getWritableDatabase();
        return this;
    }

    public void close()
    {
        fdbHelper.close();
    }


    private ContentValues createContentValues(String fid, String ftitle) {
        ContentValues values = new ContentValues();
        values.put(KEY_FID, fid);
        values.put(KEY_FTITLE, ftitle);
        return values;
    }

    //create a Favorites.
    public long insertFavorite(String fid, String ftitle) {
        ContentValues initialValues = createContentValues(fid, ftitle);
        // SQLiteDatabase.insert returns the new row ID, or -1 if the insert fails.
        return fdb.insert(FTABLE_NAME, null, initialValues);
    }


    //Delete the Favorites with the given fID
    public boolean deleteFavorite(String fid) {
        // Deletes every row with this fid and returns true if at least one row was removed.
        return fdb.delete(FTABLE_NAME, KEY_FID +" = ?", new String[] {fid}) > 0;
    }

    //Return a Cursor over the list of all Favorites
    public Cursor fetchAllFavorites() {
        // Returns all rows sorted by _id ascending, with the cursor placed before the first row.
        return fdb.query(FTABLE_NAME, new String[] {KEY_FROWID, KEY_FID, KEY_FTITLE}, null, null, null, null, KEY_FROWID + " COLLATE NOCASE ASC");
    }

    /**
     * Returns the rows matching this fid without moving the cursor, so callers must call
     * moveToFirst themselves.
     */
    public Cursor fetchIDFavorite(String fid) {
        Cursor mCursor =

                fdb.query(FTABLE_NAME, new String[] {KEY_FROWID, KEY_FID, KEY_FTITLE}, KEY_FID +" = ?", new String[] {fid}, null, null,
                        KEY_FID +" COLLATE NOCASE ASC");
        return mCursor;
    }

    // Return a Cursor positioned at the defined Favorite
    public Cursor fetchFavorite(long rowId) throws SQLException {
        Cursor mCursor =

                fdb.query(true, FTABLE_NAME, new String[] {KEY_FROWID, KEY_FID, KEY_FTITLE},
                        KEY_FROWID + "=" + rowId, null, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Runs the same fid lookup as fetchIDFavorite but as a DISTINCT query, with the cursor already
     * moved to its first row when one exists.
     */
    public Cursor fetchIDFavorites(String fid) throws SQLException {
        Cursor mCursor =

                fdb.query(true, FTABLE_NAME, new String[] {KEY_FROWID, KEY_FID, KEY_FTITLE},
                        KEY_FID +" = ?", new String[] {fid}, null, null, null, null);
        if (mCursor != null) {
            mCursor.moveToFirst();
        }
        return mCursor;
    }


}
