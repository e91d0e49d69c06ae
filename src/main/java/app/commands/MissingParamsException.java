package app.commands;

/**
 * Signals that parameters were not provided at evaluation time.
 */
public final class MissingParamsException extends IllegalArgumentException {
	/**
	 * This is one shared instance, so its stack trace shows where the class was initialised, not
	 * where it was thrown.
	 */
	public final static MissingParamsException INSTANCE = new MissingParamsException();

	public MissingParamsException() {
		super("ParameterizedCommand was missing actual Params");
	}
}
