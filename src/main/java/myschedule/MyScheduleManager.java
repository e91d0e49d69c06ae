package myschedule;

/**
 * My Schedule: the ids of the schedule items the user added, under the name the event module and
 * the activity detail resolve it by. ScheduleRepositoryImpl keeps them in local storage.
 */
public interface MyScheduleManager extends schedule.ScheduleRepository {
}
