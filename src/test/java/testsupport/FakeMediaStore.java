/*
 * Keeps the media provider's audio rows in an in-memory SQLite table, so what the app writes
 * through MediaStore can be read back. Every query, insert, update and delete goes to that one
 * table, whatever the URI. Inserts answer with the external audio URI plus the new row id. find
 * lets a test read one column of the row for a file path straight from the database.
 */
package testsupport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The media provider's audio table in an in-memory database; every audio URI reaches the one table. */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeMediaStore register() {
        // Creates the provider, runs onCreate and registers it under the "media" authority.
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** The given column of the row whose _data is path, or null when there is none. */
    public String find(String column, String path) {
        // Only the first matching row is read; if no row has that _data, the result is null.
        try (Cursor c = db.query("audio", new String[]{column}, "_data=?", new String[]{path}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public boolean onCreate() {
        // A null path makes SQLite keep the database in memory only, so it is gone with the
        // provider.
        db = SQLiteDatabase.create(null);
        // Only _id has a type, and getString reads the others back as text, so a stored 1 is found
        // as "1".
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data, title, _size, mime_type, artist,"
                + " is_ringtone, is_notification, is_alarm, is_music)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("audio", projection, selection, args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // db.insert gives the new row id; if the insert fails it gives -1, and the URI ends in -1.
        return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("audio", selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("audio", values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI reports the same type.
        return "audio/mpeg";
    }
}
