/*
 * Stand-in for the system media provider as it was before scoped storage, which the app's
 * saveas and saveas_msg are written for (Robolectric's own provider refuses their calls). One
 * in-memory SQLite table for the audio rows they write: insert keeps a row as given, _data
 * included; query, delete and update take the caller's selection, and an id uri means that row;
 * getType gives the row's mime_type and openFile opens its _data file. Tests install it for
 * the authority "media" with Robolectric.setupContentProvider.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class LegacyMediaProvider extends ContentProvider {
	private static final String TABLE = "audio";

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		// The table lives only in memory, so each setupContentProvider call in a test's setUp
		// starts with no rows, unlike the system provider, whose database persists on the device.
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT,"
				+ " title TEXT, mime_type TEXT, artist TEXT, is_ringtone INTEGER,"
				+ " is_notification INTEGER, is_alarm INTEGER, is_music INTEGER)");
		return true;
	}

	/** content://media/<volume>/audio/media/<id> names one row. */
	private static boolean isRow(Uri uri) {
		return uri.getPathSegments().size() == 4;
	}

	private static String[] rowArgs(Uri uri) {
		return new String[] { uri.getLastPathSegment() };
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(TABLE, null, values));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		if (isRow(uri)) {
			return db.query(TABLE, projection, "_id=?", rowArgs(uri), null, null, sortOrder);
		}
		return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (isRow(uri)) {
			return db.delete(TABLE, "_id=?", rowArgs(uri));
		}
		return db.delete(TABLE, selection, selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (isRow(uri)) {
			return db.update(TABLE, values, "_id=?", rowArgs(uri));
		}
		return db.update(TABLE, values, selection, selectionArgs);
	}

	/** The row's column, or null when the uri names no row. */
	private String column(Uri uri, String name) {
		if (!isRow(uri)) {
			return null;
		}
		Cursor c = query(uri, new String[] { name }, null, null, null);
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	@Override
	public String getType(Uri uri) {
		return column(uri, "mime_type");
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String data = column(uri, "_data");
		if (data == null) {
			throw new FileNotFoundException(uri.toString());
		}
		return ParcelFileDescriptor.open(new File(data), ParcelFileDescriptor.parseMode(mode));
	}
}
