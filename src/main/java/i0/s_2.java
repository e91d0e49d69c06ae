/*
 * Wraps one WindowInsetsCompat in a nested Impl reached through a. A caller passes a type mask to
 * a.n and gets isVisible for that mask, for example whether the IME is shown.
 */
package i0;

import androidx.core.view.WindowInsetsCompat;

/** Hands on to androidx.core.view.WindowInsetsCompat; a.n(type) = isVisible(type). */
public final class s_2 {
    public final Impl a;

    public s_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        public boolean n(int typeMask) {
            return insets.isVisible(typeMask);
        }
    }
}
