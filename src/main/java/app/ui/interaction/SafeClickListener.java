/*
 * Click listener that runs its action at most once per debounce window, measured on the
 * elapsedRealtime clock.
 */
package app.ui.interaction;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class SafeClickListener implements View.OnClickListener {
    /**
     * It starts at 0, so the first click is accepted once the clock has passed the window.
     */
    public long lastClickTime = 0L;
    public int debounceMillis;

    public SafeClickListener(int debounceMillis, Function1 clickAction, int defaultsMask) {
        // Bit 1 replaces the given window with 1000 ms.
        int resolvedDebounce = (defaultsMask & 1) != 0 ? 1000 : debounceMillis;
        this.debounceMillis = resolvedDebounce;
        this.clickAction = clickAction;
    }

    public SafeClickListener(int debounceMillis, Function1<? super View, Unit> clickAction) {
        this.debounceMillis = debounceMillis;
        this.clickAction = (Function1<View, Unit>) clickAction;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Clicks within the debounce window after the last accepted click are ignored.
        if (SystemClock.elapsedRealtime() - this.lastClickTime < this.debounceMillis) {
            return;
        }
        // The time is recorded before the action runs, so the window counts from the start of the
        // accepted click.
        this.lastClickTime = SystemClock.elapsedRealtime();
        this.clickAction.invoke(v);
    }


    public final Function1<View, Unit> clickAction;
}
