/*
 * Shared one-argument function that casts its argument to Drawable and returns it unchanged. A
 * non-Drawable argument throws ClassCastException.
 */
package app.ui.bind;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

public final class DrawableCastFunction extends Lambda implements Function1 {
    public static final DrawableCastFunction INSTANCE = new DrawableCastFunction();

    public DrawableCastFunction() {
        super(1);
    }

    // Returns the drawable unchanged.
    @Override
    public Object invoke(Object value) {
        return (Drawable) value;
    }
}
