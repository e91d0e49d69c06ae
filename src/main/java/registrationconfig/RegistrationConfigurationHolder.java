/*
 * Fixes ObservableState to RegistrationConfiguration, starting at null; reading and observing come
 * from the base, so every reader must handle null.
 */
package registrationconfig;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import content.config.ObservableState;

/** Holds the registration recipe's configuration (null until the recipe is applied). */
public class RegistrationConfigurationHolder extends ObservableState<RegistrationConfiguration> {
    public RegistrationConfigurationHolder() {
        super(null, 1);
    }
}
