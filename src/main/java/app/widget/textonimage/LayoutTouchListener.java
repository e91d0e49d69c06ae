/*
 * Touch callback that forwards each motion event to ViewDimens.dispatchTouch together with the
 * widget layout it holds. The view argument is only null-checked, and each call returns
 * Boolean.FALSE.
 */
package app.widget.textonimage;

import android.view.MotionEvent;
import android.view.View;

import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;

import app.ui.bind.ViewDimens;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutTouchListener extends Lambda implements Function2 {
    public final TextOnImageWidgetLayout layout;

    public LayoutTouchListener(TextOnImageWidgetLayout layout) {
        super(2);
        this.layout = layout;
    }

    @Override
    public Object invoke(Object view, Object event) {
        Intrinsics.checkNotNullParameter((View) view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((MotionEvent) event, "event");
        ViewDimens.dispatchTouch((MotionEvent) event, this.layout);
        // False is returned for every event, whatever dispatchTouch did with it.
        return Boolean.FALSE;
    }
}
