/*
 * Global layout listener that checks, on each layout pass, whether the window's decor view reports
 * the keyboard inset. When that differs from the shared KeyboardState, it records the new value
 * and calls the shown or hidden callback.
 */
package app.ui.interaction;

import android.view.ViewTreeObserver;
import android.view.Window;

import i0.l_2;
import i0.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Window window;
    public final KeyboardState state;
    public final KeyboardState.KeyboardListener listener;

    public KeyboardVisibilityListener(Window window, KeyboardState state, KeyboardState.KeyboardListener listener) {
        this.window = window;
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        Window window = this.window;
        KeyboardState state = this.state;
        KeyboardState.KeyboardListener listener = this.listener;
        Intrinsics.checkNotNullParameter(window, "$window");
        Intrinsics.checkNotNullParameter(state, "this$0");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // Insets type 8 is the input method (soft keyboard).
        s_2 insets = l_2.b_2.a(window.getDecorView());
        // When l_2.b_2.a returns null, the keyboard counts as hidden.
        boolean visible = insets != null && insets.a.n(8);
        // Repeated layouts with unchanged visibility dispatch nothing. Only a transition calls the
        // listener.
        if (state.keyboardVisible == visible) {
            return;
        }
        // State is updated before the callback, so a callback that triggers another layout sees
        // the new value and is not called twice.
        state.keyboardVisible = visible;
        if (visible) {
            listener.onKeyboardShown();
        } else {
            listener.onKeyboardHidden();
        }
    }
}
