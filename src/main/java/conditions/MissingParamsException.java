/*
 * An argument error with a fixed message, thrown when a parameterized condition arrives without
 * its params; INSTANCE is a shared ready-made copy.
 */
package conditions;

public final class MissingParamsException extends IllegalArgumentException {
    public static final MissingParamsException INSTANCE = new MissingParamsException();

    public MissingParamsException() {
        super("ParameterizedCondition was missing actual Params");
    }
}
