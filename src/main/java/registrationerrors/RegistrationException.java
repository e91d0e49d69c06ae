/*
 * A checked exception carrying a reason code for callers to test.
 */
package registrationerrors;

/** Registration can't be opened: {@link #ALREADY_REGISTERED} when an attendee is registered already. */
public final class RegistrationException extends Exception {
    public static final int ALREADY_REGISTERED = 2;

    public final int reason;

    public RegistrationException(int reason) {
        // Code 2 gets a fixed message and any other code is written in, e.g. 5 gives "Registration
        // failed (5)".
        super(reason == ALREADY_REGISTERED ? "Already registered" : "Registration failed (" + reason + ")");
        this.reason = reason;
    }
}
