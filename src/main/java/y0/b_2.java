package y0;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Hands on to androidx.room.util.CursorUtil (b = getColumnIndexOrThrow). */
public final class b_2 {
    private b_2() {
    }

    public static int b(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
