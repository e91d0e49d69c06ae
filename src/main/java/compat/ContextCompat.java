/*
 * Gives this package's callers androidx ContextCompat.getDrawable under the Api21Impl name.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Hands on to androidx.core.content.ContextCompat. */
public final class ContextCompat {
    public static final Object sLock = new Object();

    private ContextCompat() {
    }

    public static final class Api21Impl {
        private Api21Impl() {
        }

        /**
         * androidx resolves the drawable against the context's theme and throws
         * Resources.NotFoundException for an unknown id.
         */
        public static Drawable getDrawable(Context context, int id) {
            return androidx.core.content.ContextCompat.getDrawable(context, id);
        }
    }
}
