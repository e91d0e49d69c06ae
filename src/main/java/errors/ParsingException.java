/*
 * An IllegalArgumentException that also keeps an int index alongside its message, both set once at
 * construction.
 */
package errors;

/** A command's params that could not be read or cast: the message says what went wrong. */
public final class ParsingException extends IllegalArgumentException {
    public final int index;

    public ParsingException(String message, int index) {
        super(message);
        this.index = index;
    }
}
