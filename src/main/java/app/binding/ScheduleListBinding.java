/*
 * Binds the schedule screen: a CoordinatorCollapsingToolbarLayout root with a date picker, a
 * timeline, a filtering bar, a RecyclerView of entries and a view for an empty schedule, plus a
 * spacer and a divider.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.allevan.event.scheduleItem.ui.datepicker.DatePickerView;
import com.allevan.event.scheduleItem.ui.schedule.EmptyScheduleView;
import com.allevan.event.scheduleItem.ui.timeline.TimelineView;
import com.allevan.lorroren.filtering.filteringbar.ui.FilteringBar;
import com.allevan.lorroren.ui.CoordinatorCollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;

public final class ScheduleListBinding implements ViewBinding {
    public final CoordinatorCollapsingToolbarLayout toolbarLayout;

    public final Space spacer;

    public final View divider;

    public final CoordinatorCollapsingToolbarLayout collapsingLayout;

    public final DatePickerView datePicker;

    public final EmptyScheduleView emptyView;

    public final FilteringBar filteringBar;

    public final RecyclerView recyclerView;

    public final TimelineView timeline;

    /**
     * toolbarLayout is the root, while collapsingLayout is a second reference of the same type set
     * from its own argument.
     */
    @Override
    public View getRoot() {
        return toolbarLayout;
    }

    /**
     * Arguments are assigned as given without lookups or null checks, so the caller must resolve
     * each view first.
     */
    public ScheduleListBinding(CoordinatorCollapsingToolbarLayout toolbarLayout, Space spacer, View divider, CoordinatorCollapsingToolbarLayout collapsingLayout, Barrier barrier, DatePickerView datePicker, EmptyScheduleView emptyView, FilteringBar filteringBar, RecyclerView recyclerView, TimelineView timeline) {
        this.toolbarLayout = toolbarLayout;
        this.spacer = spacer;
        this.divider = divider;
        this.collapsingLayout = collapsingLayout;
        this.datePicker = datePicker;
        this.emptyView = emptyView;
        this.filteringBar = filteringBar;
        this.recyclerView = recyclerView;
        this.timeline = timeline;
    }
}
