package schedule.repository

/** The activities of the event database, under the name the activity detail takes them by. */
typealias ScheduleRepository = activity.ActivityRepository
