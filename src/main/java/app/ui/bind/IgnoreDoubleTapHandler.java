/*
 * Shared stateless double-tap callback that GestureTouchListener installs when bit 8 of its
 * defaults mask is set.
 */
package app.ui.bind;

import android.view.MotionEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class IgnoreDoubleTapHandler extends Lambda implements Function1 {
    public static final IgnoreDoubleTapHandler INSTANCE = new IgnoreDoubleTapHandler();

    public IgnoreDoubleTapHandler() {
        super(1);
    }

    // Default double-tap action: does nothing.
    @Override
    public Object invoke(Object p1) {
        // A null or non-MotionEvent argument throws.
        Intrinsics.checkNotNullParameter((MotionEvent) p1, "it");
        return Unit.INSTANCE;
    }
}
