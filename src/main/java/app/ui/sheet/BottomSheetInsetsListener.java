/*
 * Feeds the bottom gesture inset into a bottom-sheet behavior each time insets are applied: it
 * stores the value in the behavior's j field, calls O(false) on the behavior, and returns the same
 * insets object it received.
 */
package app.ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.WindowInsetsHolder;

import viewutils.ViewInsets;

public class BottomSheetInsetsListener implements ViewInsets.InsetsListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets, ViewInsets.Padding padding) {
        this.behavior.j = insets.impl.gestureInsets().bottom;
        this.behavior.O(false);
        return insets;
    }
}
