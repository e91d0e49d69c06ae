/*
 * Scrolls the picker's scrollPicker to a fixed position, first adding a spacing decoration once:
 * reverseLayout serves as the marker that this setup already ran.
 */
package datepicker;

import app.ui.bind.DefaultDividerItemDecoration;

import com.allevan.event.scheduleItem.ui.datepicker.dynamic.DynamicDatePicker;
import com.allevan.event.scheduleItem.ui.datepicker.dynamic.ScrollableDatePicker;
import com.allevan.starwarscelebration.R;

public final class ScrollToCenterRunnable implements Runnable {
    public final DynamicDatePicker picker;
    public final int position;

    public ScrollToCenterRunnable(DynamicDatePicker dynamicDatePicker, int i) {
        this.picker = dynamicDatePicker;
        this.position = i;
    }

    @Override
    public final void run() {
        ScrollableDatePicker scrollableDatePicker = this.picker.scrollPicker;
        if (!scrollableDatePicker.reverseLayout) {
            // Spacing between buttons: the leftover width spread over the whole number of buttons that fit (at least four).
            double dimension = scrollableDatePicker.getResources().getDimension(R.dimen.datepickerbutton_width);
            // Width left after reserving two thirds of one button; e.g. width 1000 and button 100
            // give 933, so 9.33 buttons, truncated to 9.
            double width = scrollableDatePicker.getWidth() - 0.67 * dimension;
            double count = width / dimension;
            // Truncates toward zero; NaN or infinite counts are left as they are.
            if (!Double.isNaN(count) && !Double.isInfinite(count)) {
                if (count > 0.0) {
                    count = Math.floor(count);
                } else {
                    count = Math.ceil(count);
                }
            }
            boolean tooFew;
            if (count < 4.0) {
                count = 4.0;
                tooFew = true;
            } else {
                tooFew = false;
            }
            double buttonsWidth = dimension * count;
            // Continuing the example, 9 buttons take 900, so spacing is 33 / 9, about 3.67, and
            // intValue gives 3; when the count is raised to four, spacing is 0.
            Number spacing = tooFew ? (Number) Integer.valueOf(0) : Double.valueOf(Math.abs(width - buttonsWidth) / count);
            int margin = (int) scrollableDatePicker.getResources().getDimension(R.dimen.horizontal_margin);
            scrollableDatePicker.addItemDecoration(new DefaultDividerItemDecoration(spacing.intValue(), 0, margin, margin, 2));
            scrollableDatePicker.reverseLayout = true;
        }
        // Runs on every call, whether or not the setup ran.
        this.picker.scrollPicker.scrollToPosition(this.position);
    }
}
