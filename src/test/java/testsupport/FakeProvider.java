/*
 * Answers media and contacts calls in memory: it keeps inserts and updates in lists the tests
 * read, and it answers queries with fixed rows. Inserts are numbered by the count so far, so the
 * first URI returned ends in 1.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * MediaStore and contacts for tests: records inserts and updates; a picked phone row holds the
 * number 5550100, whose phone lookup finds contact 7 (lookup key "key7").
 */
public class FakeProvider extends ContentProvider {
    public final List<ContentValues> inserts = new ArrayList<>();
    public final List<Uri> updatedUris = new ArrayList<>();
    public final List<ContentValues> updates = new ArrayList<>();

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return "audio/mpeg"; }
    /**
     * Deletes are ignored and report that no row was removed.
     */
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }

    @Override public Uri insert(Uri uri, ContentValues values) {
        inserts.add(values);
        // The new id is the list size after adding: 1 for the first insert, 2 for the second.
        return ContentUris.withAppendedId(uri, inserts.size());
    }

    @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
        updatedUris.add(uri);
        updates.add(values);
        // Every update reports one changed row, whatever the selection.
        return 1;
    }

    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
        // A lookup path such as "/phone_lookup/5550100" gives contact 7 with lookup key "key7".
        if (uri.getPath().startsWith("/phone_lookup/5550100")) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "lookup"});
            c.addRow(new Object[]{7L, "key7"});
            return c;
        }
        // Every other query, whatever its projection or selection, gets one row whose data1 is the
        // number.
        MatrixCursor c = new MatrixCursor(new String[]{"data1"});
        c.addRow(new Object[]{"5550100"});
        return c;
    }
}
