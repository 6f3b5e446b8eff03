package com.jalvalio.sarkarijobs.favdata;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class FavContract {

    /**
     * Must match the authority FavProvider is registered under, since its URI matcher reads the
     * authority from here.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.jalvalio.sarkarijobs.FavProvider");

    public abstract static class FavColumns implements BaseColumns {

        // URI of the favourites table; a single row is FAVOURITES_URI/#, where # is the ID
        public static final Uri FAVOURITES_URI = Uri.withAppendedPath(CONTENT_URI, "fav");
    }
}
