/*
 * A view command bound to one bottom-sheet behavior and one state: each perform passes targetState
 * to the behavior's F and returns true, whatever view or arguments it gets.
 */
package app.ui.sheet;

import android.view.View;

import accessibility.ViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetStateListener implements ViewCommand {
    public final BottomSheetBehavior behavior;
    public final int targetState;

    public BottomSheetStateListener(BottomSheetBehavior bottomSheetBehavior, int state) {
        this.behavior = bottomSheetBehavior;
        this.targetState = state;
    }

    @Override
    public boolean perform(View view, ViewCommand.Arguments arguments) {
        this.behavior.F(this.targetState);
        return true;
    }
}
