package app.schedule2

/** The schedule's rows from its timed items (ScheduleViewDataFlow), under the name the schedule's data collector builds it by. */
internal typealias LayoutEngine = ScheduleViewDataFlow
