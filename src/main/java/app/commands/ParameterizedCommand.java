package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

import errors.ParsingException;

import layout.EncodedLayoutData;

/**
 * A [JsonCommandHandler] that parses its arguments into [EncodedLayoutData] params before running.
 */
public abstract class ParameterizedCommand<T extends EncodedLayoutData<T>> implements JsonCommandHandler {

	@Override
	public void handle(JsonElement arguments, Fragment fragment) {
		// Rejected before parse, so implementations never receive null arguments.
		if (arguments == null) {
			throw MissingParamsException.INSTANCE;
		}

		try {
			T region = this.parse(arguments);
			this.run(region, fragment);
		} catch (SerializationException error) {
			String message = error.getMessage();
			if (message == null) {
				message = "While parsing " + arguments + " something went wrong";
			}

			throw new ParsingException(message, 1);
		} catch (ClassCastException error) {
			String message = error.getMessage();
			if (message == null) {
				message = "While parsing " + arguments + " and then casting it, something went wrong";
			}

			throw new ParsingException(message, 1);
		}
	}

	/**
	 * Parses [arguments] into [T] ready to be executed.
	 */
	public abstract T parse(JsonElement arguments);

	/**
	 * Runs the behavior of the command
	 */
	public abstract void run(T params, Fragment fragment);

}
