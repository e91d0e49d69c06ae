/*
 * Contract for filling a registration form's stored fields from data and for resetting them.
 */
package registration;

import com.allevan.pelvalia.registration.model.RegistrationData;

public interface RegistrationForm {
    void populate(RegistrationData data);

    void reset();
}
