/*
 * Passes each boolean it receives straight to the fragment's updateTimelineToggled.
 */
package schedule4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import qi.Lambda;

public final class ReloadOnToggle extends Lambda implements Function1<Boolean, Unit> {
    public final ScheduleFragment $screen;

    public ReloadOnToggle(ScheduleFragment $captured_local_variable$0) {
        super(1);
        this.$screen = $captured_local_variable$0;
    }

    @Override
    public final Unit invoke(Boolean it) {
        this.$screen.updateTimelineToggled(it);
        return Unit.INSTANCE;
    }
}
