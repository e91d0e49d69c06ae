/*
 * Helpers that install a debounced click listener on a view. The caller's function is wrapped and
 * handed to SafeClickListener, which replaces any click listener the view already had.
 */
package app.ui.interaction;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setOnSafeClickListener(View view, int debounceMillis, kotlin.jvm.functions.Function1<? super View, Unit> onSafeClick) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onSafeClick, "onSafeClick");
        // A local wrapper that passes each clicked view to the caller's function and returns Unit.
        final class SafeClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                View clicked = (View) o;
                Intrinsics.checkNotNullParameter(clicked, "it");
                onSafeClick.invoke(clicked);
                return Unit.INSTANCE;
            }

            public SafeClickAction() {
                super(1);
            }
        }
        view.setOnClickListener(new SafeClickListener(debounceMillis, new SafeClickAction()));
    }

    public static void setOnSafeClickListenerWithDefaults(android.view.View view, int debounceMillis, kotlin.jvm.functions.Function1 function1, int defaultsMask) {
        // Bit 1 of the mask overrides the given window with 1000 ms before delegating.
        if ((defaultsMask & 1) != 0) {
            debounceMillis = 1000;
        }
        ViewExtensionsKt.setOnSafeClickListener(view, debounceMillis, function1);
    }
}
