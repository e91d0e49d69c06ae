package app.services;

import com.allevan.core.services.manager.ServicesConfiguration;

import content.config.ObservableState;

/**
 * Holder class for the service configuration.
 */
public final class ServicesConfigurationHolder extends ObservableState<ServicesConfiguration> {
    /**
     * Bound as a singleton, so the recipe and ServiceManager share this holder.
     */
    public ServicesConfigurationHolder() {
        super(null, 1);
    }
}
