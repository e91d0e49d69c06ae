/*
 * Fixes ObservableState's type to the location configuration and passes fixed constructor
 * arguments, so this class takes none of its own.
 */
package store;

import com.allevan.core.location.recipe.LocationConfiguration;

import content.config.ObservableState;

/**
 * Holder of the location configuration. Bound as a singleton, so the location recipes and the
 * location service share it.
 */
public final class ConfigHolder extends ObservableState<LocationConfiguration> {
    public ConfigHolder() {
        super(null, 1);
    }
}
