package recipe;

/** The registration configuration holder under the name the registration module binds it by. */
public final class RegistrationConfigurationHolder extends registrationconfig.RegistrationConfigurationHolder {
}
