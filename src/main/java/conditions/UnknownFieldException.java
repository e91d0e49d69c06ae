/*
 * Reports a condition parameter read failure as a kotlinx SerializationException, carrying an
 * index alongside the message.
 */
package conditions;

import kotlinx.serialization.SerializationException;

/** Condition params that could not be read: the message says what went wrong. */
public final class UnknownFieldException extends SerializationException {
    /**
     * Stored exactly as passed; nothing here checks its range.
     */
    public final int index;

    public UnknownFieldException(String message, int index) {
        super(message);
        this.index = index;
    }
}
