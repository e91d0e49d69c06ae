/*
 * Extends Throwable, not Exception, so a catch of Exception does not catch it.
 */
package navigation;

/** Why a redirection could not be followed. */
public abstract class RedirectionException extends Throwable {
    protected RedirectionException(String message) {
        super(message);
    }

    /** No screen carries the redirection asked for. */
    public static final class NotFoundException extends RedirectionException {
        public NotFoundException(String redirection) {
            // For "settings", the message reads "No redirection settings was found".
            super("No redirection " + redirection + " was found");
        }
    }
}
