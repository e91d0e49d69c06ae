package app.parser;

/**
 * Thrown by parsers on a mismatch; combinators catch it to backtrack or try another branch.
 */
public final class ParseException extends Exception {
    // Bit 2 of the mask selects the default (null) message
    public ParseException(Integer position, String message, ParseException cause, int defaults) {
        super((defaults & 2) != 0 ? null : message);
    }

    public ParseException(Integer position, String message, ParseException cause) {
        super(message);
    }
}
