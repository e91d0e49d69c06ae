/*
 * Static pass-throughs to Room's CursorUtil: getColumnIndex gives -1 for a missing column, while
 * getColumnIndexOrThrow throws IllegalArgumentException.
 */
package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Hands on to androidx.room.util.CursorUtil. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
