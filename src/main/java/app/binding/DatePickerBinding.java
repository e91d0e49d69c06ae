package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerButton;

import viewbinding.ViewBinding;

public final class DatePickerBinding implements ViewBinding {
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Arguments must follow this order. The root ConstraintLayout passed first is the only view
     * this binding exposes, and getRoot returns it.
     */
    public DatePickerBinding(ConstraintLayout root, Barrier barrier, Guideline guideline, DatePickerButton button1, DatePickerButton button2, DatePickerButton button3, DatePickerButton button4, DatePickerButton button5, Barrier barrier2, Guideline guideline2) {
        this.root = root;
    }
}
