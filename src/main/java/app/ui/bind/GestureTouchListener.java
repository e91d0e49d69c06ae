/*
 * Touch listener that first offers each event to a caller's interceptor and otherwise feeds it to
 * a GestureDetector. The detector's inner listener reads this instance's handlers and debounce
 * state. Single taps are throttled by a time window. Double taps and long presses go to the
 * default no-op handlers picked by the defaults mask.
 */
package app.ui.bind;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    /**
     * Time of the last accepted single tap, on the elapsedRealtime clock. It starts at 0.
     */
    public long lastTapTime;
    public final Function2<View, MotionEvent, Boolean> touchInterceptor;
    public final Function1<MotionEvent, Unit> singleTapHandler;
    public final Function1<MotionEvent, Unit> doubleTapHandler;
    public final Function1<MotionEvent, Unit> longPressHandler;
    public final int debounceMillis;
    public final GestureDetector gestureDetector;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        // If the interceptor returns true, the event is consumed and the gesture detector never
        // sees it.
        return this.touchInterceptor.invoke(view, motionEvent).booleanValue() || this.gestureDetector.onTouchEvent(motionEvent);
    }

    public GestureTouchListener(Context context, Function2 touchInterceptor, Function1 singleTapHandler, Function1 doubleTapHandler, Function1 longPressHandler, int debounceMillis, int defaultsMask) {
        // Only the default double-tap and long-press handlers are applied; the passed ones are ignored.
        NoOpLongPressHandler defaultLongPress = null;
        IgnoreDoubleTapHandler defaultDoubleTap;
        // Bits 8 and 16 must both be set. If either is clear, its handler stays null and the null
        // check below throws.
        if ((defaultsMask & 8) != 0) {
            defaultDoubleTap = IgnoreDoubleTapHandler.INSTANCE;
        } else {
            defaultDoubleTap = null;
        }

        if ((defaultsMask & 16) != 0) {
            defaultLongPress = NoOpLongPressHandler.INSTANCE;
        }

        Intrinsics.checkNotNullParameter(defaultDoubleTap, "onDoubleClick");
        Intrinsics.checkNotNullParameter(defaultLongPress, "onLongClick");
        // Bit 32 replaces the given window with 1000 ms.
        int debounce = (defaultsMask & 32) != 0 ? 1000 : debounceMillis;
        this.touchInterceptor = touchInterceptor;
        this.singleTapHandler = singleTapHandler;
        this.doubleTapHandler = defaultDoubleTap;
        this.longPressHandler = defaultLongPress;
        this.debounceMillis = debounce;
        // The inner listener is an inner class, so it reads this instance's handlers and
        // lastTapTime.
        this.gestureDetector = new GestureDetector(context, new TapGestureListener());
    }

    /**
     * The form the widgets build: the touch interceptor and single-tap handler as the library's
     * function types, double taps ignored, no long press, single taps a second apart.
     */
    public GestureTouchListener(Context context, kotlin.jvm.functions.Function2<View, MotionEvent, Boolean> touchInterceptor,
            kotlin.jvm.functions.Function1<MotionEvent, Unit> singleTapHandler) {
        // The mask 56 is 8, 16 and 32 together, so the nulls and the 0 passed here are all
        // replaced by defaults.
        this(context, (Function2<View, MotionEvent, Boolean>) touchInterceptor::invoke, (Function1<MotionEvent, Unit>) singleTapHandler::invoke, null, null, 0, 56);
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // Returning true for the down event makes onTouch report it handled, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            // The handler runs, then super's false is returned.
            GestureTouchListener.this.doubleTapHandler.invoke(motionEvent);
            return super.onDoubleTap(motionEvent);
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            GestureTouchListener.this.longPressHandler.invoke(motionEvent);
            super.onLongPress(motionEvent);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) {
            Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
            // Single taps are debounced.
            if (SystemClock.elapsedRealtime() - GestureTouchListener.this.lastTapTime > (long) GestureTouchListener.this.debounceMillis) {
                GestureTouchListener.this.singleTapHandler.invoke(motionEvent);
                // The time is taken after the handler runs, so a slow handler extends the window.
                GestureTouchListener.this.lastTapTime = SystemClock.elapsedRealtime();
            }

            return super.onSingleTapUp(motionEvent);
        }
    }
}
