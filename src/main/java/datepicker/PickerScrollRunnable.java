package datepicker;

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker;

/**
 * Calls scrollToPosition on the picker's scrollPicker with a position fixed at construction.
 */
public final class PickerScrollRunnable implements Runnable {
    public final DynamicDatePicker picker;
    public final int position;

    public PickerScrollRunnable(DynamicDatePicker dynamicDatePicker, int i) {
        this.picker = dynamicDatePicker;
        this.position = i;
    }

    @Override
    public final void run() {
        this.picker.scrollPicker.scrollToPosition(this.position);
    }
}
