/*
 * Copies a stage entity's fields one to one into a new Stage, with no conversion; the class cannot
 * be instantiated.
 */
package app.stage.mapper;

import app.stage.Stage;

import stage.StageEntity;

/** Turns a stage row of the event database into a Stage. */
public final class StageMapper {
    private StageMapper() {
    }

    public static Stage toStage(StageEntity entity) {
        return new Stage(entity.id, entity.name, entity.subtitle, entity.photos, entity.tags, entity.stageDetailLink);
    }
}
