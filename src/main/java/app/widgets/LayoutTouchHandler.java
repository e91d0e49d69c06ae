/*
 * Forwards each touch event, together with the stored ConstraintLayout, to ViewDimens.handleTouch,
 * and ignores the view that delivered the event.
 */
package app.widgets;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.bind.ViewDimens;

import kotlin.jvm.functions.Function2;

import internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutTouchHandler extends Lambda implements Function2 {
    public final ConstraintLayout layout;

    public LayoutTouchHandler(ConstraintLayout layout) {
        super(2);
        this.layout = layout;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object viewArgument, Object eventArgument) {
        View view = (View) viewArgument;
        MotionEvent event = (MotionEvent) eventArgument;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(event, "event");
        ConstraintLayout constraintLayout = this.layout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "this");
        ViewDimens.handleTouch(event, constraintLayout);
        // Boolean.FALSE is returned on every call, whatever handleTouch did with the event.
        return Boolean.FALSE;
    }
}
