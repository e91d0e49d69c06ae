package app.layout;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import widgets.WidgetHolder;

/**
 * Listens for a single layout change, then sets the height of the holder's target view
 * so that it reaches the vertical middle of the header view.
 */
public final class HalfHeightLayoutListener implements View.OnLayoutChangeListener {
    public final WidgetHolder holder;

    /**
     * @param holder the holder of the widgets
     */
    public HalfHeightLayoutListener(WidgetHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(v, "view");
        // Removing the listener first makes this run only once, on the first layout change of the
        // view it was added to.
        v.removeOnLayoutChangeListener(this);
        View view = holder.target;
        ViewGroup.LayoutParams _Lp = view.getLayoutParams();
        // Height is the header's top plus half its height; for a header from 100 to 300, the
        // target becomes 200 pixels tall.
        _Lp.height = ((holder.header.getBottom() - holder.header.getTop()) / 2) + holder.header.getTop();
        view.setLayoutParams(_Lp);
        view.invalidate();
    }
}
