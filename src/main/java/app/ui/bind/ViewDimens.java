/*
 * Static view helpers for Java widgets: dp conversion at the system display density, elevation
 * shadow colouring, and touch forwarding that drives a view's pressed state.
 */
package app.ui.bind;

import android.content.res.Resources;

/** Sizes of views: density-independent pixels in the screen's pixels. */
public final class ViewDimens {
    private ViewDimens() {
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25 and gives 26. The system
        // resources are used, so density overrides in the app's own resources are not applied.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The same, under the name the widgets call it by. */
    public static int dp(int dp) {
        return dpToPx(dp);
    }

    /** The colour of the view's elevation shadow (Android 9 and later draw it). */
    public static void setShadowColor(android.view.View view, int color) {
        // Below API 28 nothing happens, because these setters exist only from API 28 onwards.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
    }

    /** Lets the view handle the touch as its own (its pressed state), without its touch listener. */
    public static boolean dispatchTouch(android.view.MotionEvent event, android.view.View view) {
        // Calls onTouchEvent directly, skipping the listener that dispatchTouchEvent would call
        // first; the result says whether the view handled the event.
        return view.onTouchEvent(event);
    }

    /** The same, under the name the image with label widget calls it by. */
    public static boolean applyTouch(android.view.MotionEvent event, android.view.View view) {
        return dispatchTouch(event, view);
    }

    /** Shows the view pressed from a touch's down until its up or cancel (its touch listener still gets the touch). */
    public static void handleTouch(android.view.MotionEvent event, android.view.View view) {
        // Other actions, such as move, leave the pressed state as it is, and nothing is consumed
        // here.
        int action = event.getActionMasked();
        if (action == android.view.MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
        } else if (action == android.view.MotionEvent.ACTION_UP || action == android.view.MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
        }
    }
}
