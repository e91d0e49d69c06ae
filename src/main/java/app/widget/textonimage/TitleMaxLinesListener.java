/*
 * Pre-draw listener that waits until the title container has a measured height. It then limits the
 * title's maximum lines to what fits and posts a ReflowRunnable on the title. It removes itself at
 * that point, so the limit is set only once.
 */
package app.widget.textonimage;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;

import kotlin.jvm.internal.Intrinsics;

import tasks.ReflowRunnable;

public final class TitleMaxLinesListener implements ViewTreeObserver.OnPreDrawListener {
    public final TextOnImageWidgetLayout layout;

    public TitleMaxLinesListener(TextOnImageWidgetLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        int viewHeight = this.layout.getBinding().titleContainer.getMeasuredHeight();
        if (viewHeight > 0) {
            this.layout.getBinding().titleContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            TextView title = this.layout.getBinding().title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.title");
            // Allow as many title lines as fit into the measured container height
            title.setMaxLines(viewHeight / title.getLineHeight());
            title.post(new ReflowRunnable(this.layout, 6));
        }
        // Returning true lets every frame draw, including the frames before the height is known.
        return true;
    }
}
