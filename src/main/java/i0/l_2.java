/*
 * Static holder whose nested b_2.a wraps a view's root window insets in s_2. It returns null when
 * ViewCompat has no root insets for the view, such as when the view is detached.
 */
package i0;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** Hands on to androidx.core.view.ViewCompat; b_2.a = getRootWindowInsets. */
public final class l_2 {
    private l_2() {
    }

    public static final class b_2 {
        private b_2() {
        }

        public static s_2 a(View view) {
            WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
            return insets == null ? null : new s_2(insets);
        }
    }
}
