/*
 * Exercises FavProvider through the app's ContentResolver: the table URI and single-row URIs for
 * insert, getType, query, update and delete, and the errors for a URI it does not serve. The
 * insert helper stores a name with a URL built from it, and names() joins, with spaces, every
 * job_name a URI yields.
 */
package com.jalvalio.sarkarijobs.favdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FavProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private final Uri fav = FavContract.FavColumns.FAVOURITES_URI;

    private Uri insert(String name) {
        ContentValues values = new ContentValues();
        values.put("job_name", name);
        values.put("job_url", "https://www.rojgarresult.com/" + name + "/");
        return resolver.insert(fav, values);
    }

    private String names(Uri uri) {
        StringBuilder out = new StringBuilder();
        // Sorting by id keeps names in insertion order.
        try (Cursor c = resolver.query(uri, new String[]{"job_name"}, null, null, "id")) {
            while (c.moveToNext()) {
                out.append(c.getString(0)).append(' ');
            }
        }
        return out.toString().trim();
    }

    @Test
    public void tableAndRowUrisAnswerEveryCall() {
        Uri one = insert("one");
        Uri two = insert("two");
        insert("three");
        // Ids start at 1, and insert returns the table URI with the new id appended.
        assertEquals(ContentUris.withAppendedId(fav, 1), one);
        assertEquals("vnd.android.cursor.dir/com.jalvalio.sarkarijobs.FavProvider/fav", resolver.getType(fav));
        // A row URI gets the item MIME type, the table URI the dir type.
        assertEquals("vnd.android.cursor.item/com.jalvalio.sarkarijobs.FavProvider/fav", resolver.getType(two));
        assertEquals("one two three", names(fav));
        // A row URI yields only that row.
        assertEquals("two", names(two));

        ContentValues renamed = new ContentValues();
        renamed.put("job_name", "second");
        // On row two's URI the selection id=3 is not applied: row two becomes second, three stays,
        // and one row changes.
        assertEquals(1, resolver.update(two, renamed, "id=?", new String[]{"3"}));
        renamed.put("job_name", "first");
        assertEquals(1, resolver.update(fav, renamed, "job_name=?", new String[]{"one"}));
        assertEquals("first second three", names(fav));

        // Likewise id=1 is not applied here: row two is removed and first stays.
        assertEquals(1, resolver.delete(two, "id=?", new String[]{"1"}));
        assertEquals(1, resolver.delete(fav, "job_name=?", new String[]{"three"}));
        assertEquals("first", names(fav));
        // A null selection on the table deletes every remaining row, here one.
        assertEquals(1, resolver.delete(fav, null, null));
        assertEquals("", names(fav));
    }

    @Test
    public void otherUrisAreRejectedAndAFailedInsertGivesNull() {
        // Empty values make the insert fail, and null comes back instead of a URI.
        assertNull(resolver.insert(fav, new ContentValues()));
        Uri other = Uri.withAppendedPath(FavContract.CONTENT_URI, "jobs");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(other, null, null, null, null));
        // Inserting into a row URI is rejected.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(ContentUris.withAppendedId(fav, 1), new ContentValues()));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(other, new ContentValues(), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(other, null, null));
        // An unknown URI makes getType throw IllegalStateException rather than
        // IllegalArgumentException.
        assertThrows(IllegalStateException.class, () -> resolver.getType(other));
    }
}
