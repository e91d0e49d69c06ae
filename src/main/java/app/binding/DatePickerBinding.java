/*
 * Binds an inflated date picker layout whose ConstraintLayout root holds five DatePickerButton
 * views and start and end barriers and guidelines.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import com.allevan.starwarscelebration.R;

import androidx.viewbinding.ViewBinding;

public final class DatePickerBinding implements ViewBinding {
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    public DatePickerBinding(ConstraintLayout root, Barrier barrier, Guideline guideline, DatePickerButton button1, DatePickerButton button2, DatePickerButton button3, DatePickerButton button4, DatePickerButton button5, Barrier barrier2, Guideline guideline2) {
        this.root = root;
    }

    /** The binding of an inflated R.layout.date_picker_finite. */
    public static DatePickerBinding bind(View view) {
        // Each child is looked up with findViewById, which returns null for an absent id, so a
        // missing view is passed on as null rather than reported; the cast throws
        // ClassCastException if view is not a ConstraintLayout.
        return new DatePickerBinding((ConstraintLayout) view, view.findViewById(R.id.start_barrier), view.findViewById(R.id.start_guideline),
                view.findViewById(R.id.radio_1), view.findViewById(R.id.radio_2), view.findViewById(R.id.radio_3), view.findViewById(R.id.radio_4),
                view.findViewById(R.id.radio_5), view.findViewById(R.id.end_barrier), view.findViewById(R.id.end_guideline));
    }
}
