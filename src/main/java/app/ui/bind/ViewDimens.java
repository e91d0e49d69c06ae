package app.ui.bind;

import android.content.res.Resources;

/** Sizes of views: density-independent pixels in the screen's pixels. */
public final class ViewDimens {
    private ViewDimens() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Lets the view handle the touch as its own (its pressed state), without its touch listener. */
    public static boolean dispatchTouch(android.view.MotionEvent event, android.view.View view) {
        return view.onTouchEvent(event);
    }

    /** The same, under the name the image with label widget calls it by. */
    public static boolean applyTouch(android.view.MotionEvent event, android.view.View view) {
        return dispatchTouch(event, view);
    }
}
