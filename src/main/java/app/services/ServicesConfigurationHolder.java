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

    /** Each services configuration applied, from the current one on. */
    public kotlinx.coroutines.flow.Flow<ServicesConfiguration> getConfigurationState() {
        return kotlinx.coroutines.flow.FlowKt.filterNotNull(stateFlow);
    }
}
