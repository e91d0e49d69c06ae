package app.commands;

import androidx.fragment.app.Fragment;

import kotlinx.serialization.json.JsonElement;

/**
 * Responds to a specific JSON command.
 */
public interface JsonCommandHandler {

	/**
	 * arguments may be null, and each implementation decides whether that is allowed.
	 */
	void handle(JsonElement arguments, Fragment fragment);

}
