/*
 * Exposes the Favourites table through a content provider under the FavContract authority,
 * accepting the whole-table path "fav" and the single-row path "fav/#". Each operation first
 * matches the URI and turns a row URI into an "id=?" filter on the parsed ID. It then runs the
 * SQLite call through FavDbHelper and, after any change, notifies the resolver on the same URI so
 * registered cursors can reload. Unknown URIs raise an exception instead of returning an empty
 * result.
 */
package com.jalvalio.sarkarijobs.favdata;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

public class FavProvider extends ContentProvider {

    public static final String TAG = FavProvider.class.getSimpleName();
    /**
     * Assigned in onCreate, so every operation relies on the provider having been created first.
     */
    FavDbHelper dbHelper;

    private static final int FAVOURITES = 100;    // URI of FAVOURITES table
    private static final int FAVOURITES_ID = 110; // URI of individual item in FAVOURITES table, with (#) standing for the row id

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(FavContract.CONTENT_URI.getAuthority(), FavContract.FavColumns.FAVOURITES_URI.getLastPathSegment()
                , FAVOURITES);
        URI_MATCHER.addURI(FavContract.CONTENT_URI.getAuthority(), FavContract.FavColumns.FAVOURITES_URI.getLastPathSegment() + "/#"
                , FAVOURITES_ID);
    }

    @Override
    public boolean onCreate() {
        dbHelper = new FavDbHelper(getContext());
        // Returning true reports a successful start; SQLiteOpenHelper opens the database lazily on
        // the first getReadableDatabase or getWritableDatabase call.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectArgs, String sortOrder) {
        SQLiteDatabase database = dbHelper.getReadableDatabase();
        Cursor cursor;
        int match = URI_MATCHER.match(uri);

        switch (match) {
            case FAVOURITES:
                cursor = database.query("Favourites", projection
                        , selection, selectArgs, null, null, sortOrder);
                break;
            case FAVOURITES_ID:
                // For a row URI the caller's selection and arguments are discarded: .../fav/7
                // becomes "id=?" with the argument "7".
                selection = "id=?";
                selectArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                cursor = database.query("Favourites", projection
                        , selection, selectArgs, null, null, sortOrder);
                break;
            default:
                throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }

        // Registers the cursor on this URI and the paths beneath it, so notifyChange calls from
        // insert, update and delete mark it as changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        int match = URI_MATCHER.match(uri);
        switch (match) {
            case FAVOURITES:
                // Only the table URI accepts inserts; a row URI falls to the default case and
                // throws.
                return FavProvider.this.insertRow(uri, values);
            default:
                throw new IllegalArgumentException("Insertion is not supported for " + uri);
        }
    }

    private Uri insertRow(Uri uri, ContentValues values) {
        SQLiteDatabase dbase = dbHelper.getWritableDatabase();
        long id = dbase.insert("Favourites", null, values);
        // SQLiteDatabase.insert returns -1 on failure; the error is logged and null is returned
        // without any change notification.
        if (id == -1) {
            Log.e(TAG, "Failed to insert row for " + uri);
            return null;
        }

        getContext().getContentResolver().notifyChange(uri, null);
        // On success the new row ID is appended to the table URI: .../fav becomes .../fav/12 for
        // row 12.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectArgs) {
        SQLiteDatabase dbase = dbHelper.getWritableDatabase();

        int rowsDeleted;

        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case FAVOURITES:
                // A null selection on the table URI deletes every row.
                rowsDeleted = dbase.delete("Favourites", selection, selectArgs);
                break;
            case FAVOURITES_ID:
                selection = "id=?";
                selectArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                rowsDeleted = dbase.delete("Favourites", selection, selectArgs);
                break;
            default:
                throw new IllegalArgumentException("Deletion is not supported for " + uri);
        }

        // Observers are told about a delete only when at least one row was removed.
        if (rowsDeleted != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int match = URI_MATCHER.match(uri);
        switch (match) {
            case FAVOURITES:
                // Table-wide updates use the caller's selection as given, so a null selection
                // updates every row.
                return updateRows(uri, values, selection, selectionArgs);
            case FAVOURITES_ID:
                // If getting to the row for ID, we use selection to get to it.
                selection = "id=?";
                selectionArgs = new String[]{String.valueOf(ContentUris.parseId(uri))};
                return updateRows(uri, values, selection, selectionArgs);
            default:
                throw new IllegalArgumentException("Update is not supported for " + uri);
        }
    }

    private int updateRows(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase dbase = dbHelper.getWritableDatabase();

        int rowsUpdated = dbase.update("Favourites", values, selection, selectionArgs);
        // Same rule as delete: there is no notification when the update touched no rows.
        if (rowsUpdated != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }

    @Override
    public String getType(Uri uri) {
        final int match = URI_MATCHER.match(uri);

        switch (match) {
            case FAVOURITES:
                // Yields vnd.android.cursor.dir/com.jalvalio.sarkarijobs.FavProvider/fav. The
                // item type below differs only in its cursor.item prefix.
                return ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + FavContract.CONTENT_URI.getAuthority() + "/" + FavContract.FavColumns.FAVOURITES_URI.getLastPathSegment();
            case FAVOURITES_ID:
                // Row URIs get the item MIME type. The default case throws IllegalStateException,
                // unlike the IllegalArgumentException the other operations raise.
                return ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + FavContract.CONTENT_URI.getAuthority() + "/" + FavContract.FavColumns.FAVOURITES_URI.getLastPathSegment();
            default:
                throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
        }
    }
}
