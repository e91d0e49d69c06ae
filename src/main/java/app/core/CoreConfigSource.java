/*
 * Observable holder for the current CoreConfiguration; CoreRecipe.reset sets its value to null.
 */
package app.core;

import com.allevan.core.recipe.CoreConfiguration;

import content.config.ObservableState;

public final class CoreConfigSource extends ObservableState<CoreConfiguration> {
    public CoreConfigSource() {
        super(null, 1);
    }
}
