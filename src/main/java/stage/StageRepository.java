package stage;

import event.stage.repository.InboxRepository;

/** The stages, under the name the event module binds them by. */
public interface StageRepository extends InboxRepository {
}
