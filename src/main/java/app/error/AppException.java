/*
 * An unchecked exception built with no detail, with a cause or with a message.
 */
package app.error;

public class AppException extends RuntimeException {
    public AppException() {
        super();
    }

    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(String message) {
        super(message);
    }
}
