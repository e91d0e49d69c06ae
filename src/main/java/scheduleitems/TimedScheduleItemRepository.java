package scheduleitems;

import app.repository.items.ItemRepository;

/** The schedule items with their time slots, under the name the event module binds them by. */
public interface TimedScheduleItemRepository extends ItemRepository {
}
