/*
 * Contract for a set of schedule item ids that can be read, observed as state, and changed one id
 * at a time.
 */
package schedule;

import kotlinx.coroutines.flow.StateFlow;

import java.util.Set;

public interface ScheduleRepository {
   void addItem(long id);

   Set<Long> getIds();

   StateFlow<Set<Long>> observeIds();

   void removeItem(long id);
}
