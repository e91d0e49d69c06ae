/*
 * Click handler for a reminder interval option. The clicked View is only null-checked, and the
 * callback receives the minutes of the ReminderIntervalViewData captured at construction, boxed as
 * an Integer. Example: an option with minutes 30 reports 30.
 */
package app.reminders2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntervalClickHandler extends Lambda implements Function1 {
    public final Function1<Integer, Unit> $callback;
    public final ReminderIntervalViewData $viewData;

    public IntervalClickHandler(Function1<? super Integer, Unit> function1, ReminderIntervalViewData reminderIntervalViewData) {
        super(1);
        this.$callback = (Function1<Integer, Unit>) function1;
        this.$viewData = reminderIntervalViewData;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        this.$callback.invoke(Integer.valueOf(this.$viewData.minutes));
        return Unit.INSTANCE;
    }
}
