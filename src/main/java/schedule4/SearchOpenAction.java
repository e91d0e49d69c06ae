/*
 * A no-argument action that opens search: it asks the fragment's navigator to navigate to the
 * captured Search's onTapRouteLink, passing the fragment itself and null.
 */
package schedule4;

import com.allevan.event.scheduleItem.ui.schedule.ScheduleLayoutData;

import kotlin.Unit;


import kotlin.jvm.functions.Function0;

import qi.Lambda;

public final class SearchOpenAction extends Lambda implements Function0<Unit> {
    public final ScheduleFragment $screen;
    public final ScheduleLayoutData.Search $search;

    public SearchOpenAction(ScheduleFragment $captured_local_variable$0, ScheduleLayoutData.Search $captured_local_variable$1) {
        super(0);
        this.$screen = $captured_local_variable$0;
        this.$search = $captured_local_variable$1;
    }

    @Override
    public final Unit invoke() {
        // The navigator is fetched when the action runs, not when it is created.
        this.$screen.getNavigator().navigate(this.$search.onTapRouteLink, this.$screen, null);
        return Unit.INSTANCE;
    }
}
