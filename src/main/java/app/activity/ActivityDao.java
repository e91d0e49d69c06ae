package app.activity;

import a1.f_2;

import java.util.List;

/**
 * findAll runs a caller-built query. findById yields null for an unknown id.
 */
public interface ActivityDao {

    ActivityEntity findById(long id);

    List<ActivityEntity> findAll(f_2 query);

    void insert(List<ActivityEntity> entities);

}
