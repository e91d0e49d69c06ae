/*
 * An unchecked exception with a message and an optional cause; being a RuntimeException, it needs
 * no throws clause.
 */
package app.secrets;

/**
 * Thrown where a feature needs a secret that the app does not ship (see SecretsModule); the
 * feature that needed it is then not built.
 */
public class MissingSecretException extends RuntimeException {
    public MissingSecretException(String message) {
        super(message);
    }

    public MissingSecretException(String message, Throwable cause) {
        super(message, cause);
    }

    /** The call form of a Kotlin constructor whose cause has a default: bit 1 of mask leaves it null. */
    public MissingSecretException(String message, Throwable cause, int mask) {
        // For example, mask 2 or 3 drops the given cause, and mask 0 or 1 keeps it.
        super(message, (mask & 2) != 0 ? null : cause);
    }
}
