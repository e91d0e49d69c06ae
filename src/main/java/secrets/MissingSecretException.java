/*
 * Passes each constructor's arguments to the parent unchanged, with mask handed on as given.
 */
package secrets;

/** A name of app.secrets.MissingSecretException. */
public class MissingSecretException extends app.secrets.MissingSecretException {
    public MissingSecretException(String message) {
        super(message);
    }

    public MissingSecretException(String message, Throwable cause, int mask) {
        super(message, cause, mask);
    }
}
