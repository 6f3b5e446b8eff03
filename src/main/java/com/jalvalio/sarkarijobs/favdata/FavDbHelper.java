/*
 * Creates and versions the SQLite file behind the favourites provider: one Favourites table with
 * an integer key, a required job name and address, and a flag that defaults to 0.
 */
package com.jalvalio.sarkarijobs.favdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavDbHelper extends SQLiteOpenHelper {

    public static String databaseName = "favDB";

    public FavDbHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops the table, and with it every stored
        // favourite, before recreating it.
        super (context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String SQL_CREATE_FAV_TABLE = "CREATE TABLE "+ "Favourites"
                 + " (" + "id INTEGER PRIMARY KEY"
                 + ", " + "job_name TEXT NOT NULL"
                 + ", " + "job_url TEXT NOT NULL"
                 + ", " + "flag INTEGER DEFAULT 0" + ");";

        db.execSQL(SQL_CREATE_FAV_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + "Favourites");
        onCreate(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is switched off on every open, so the database keeps SQLite's
        // default rollback journal.
        db.disableWriteAheadLogging();
    }
}
