/*
 * Wraps a captured spacer view as a two-argument touch callback. The incoming view is only
 * null-checked and never used, and invoke boxes the result of invoke2.
 */
package app.widgets.imagewidget;

import android.view.MotionEvent;
import android.view.View;

import app.ui.bind.ViewDimens;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;

public final class TouchForwardLambda extends Lambda implements Function2<View, MotionEvent, Boolean> {
    public final View $spacer;

    public TouchForwardLambda(View spacer) {
        super(2);
        this.$spacer = spacer;
    }

    @Override // kotlin.jvm.functions.Function2
    public Boolean invoke(View view, MotionEvent motionEvent) {
        return Boolean.valueOf(invoke2(view, motionEvent));
    }

    // Forwards the touch event to the held view and never consumes it.
    public final boolean invoke2(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        View spacer = this.$spacer;
        // Fails fast if the spacer captured at construction was null.
        Intrinsics.checkNotNullExpressionValue(spacer, "this");
        ViewDimens.dispatchTouch(event, spacer);
        return false;
    }
}
