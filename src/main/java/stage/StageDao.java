package stage;

import java.util.List;

/**
 * Persistence access for StageEntity rows, keyed by a long id.
 */
public interface StageDao {
    void insert(List<StageEntity> stage);

    List<StageEntity> getAll();

    /**
     * Returns null when no row matches the given id.
     */
    StageEntity getById(long id);
}
