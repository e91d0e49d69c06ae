/*
 * Stores each boolean it receives into the fragment view model's filterEnabled value.
 */
package schedule4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

public final class LoadingStateUpdater extends Lambda implements Function1<Boolean, Unit> {
    public final ScheduleFragment $screen;

    public LoadingStateUpdater(ScheduleFragment $captured_local_variable$0) {
        super(1);
        this.$screen = $captured_local_variable$0;
    }

    @Override
    public final Unit invoke(Boolean it) {
        // The view model is fetched from the fragment at call time.
        this.$screen.getViewModel().filterEnabled.setValue(Boolean.valueOf(it));
        return Unit.INSTANCE;
    }
}
