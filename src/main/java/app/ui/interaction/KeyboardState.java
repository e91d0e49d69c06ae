/*
 * Shared state: the last seen keyboard visibility, which KeyboardVisibilityListener compares
 * against so it reports only changes, plus a layout listener slot.
 */
package app.ui.interaction;

import android.view.ViewTreeObserver;

public final class KeyboardState {

    public boolean keyboardVisible = false;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
