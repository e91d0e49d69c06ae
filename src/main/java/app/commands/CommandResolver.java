package app.commands;

import com.allevan.lorroren.commands.CommandInfo;

/**
 * Finds the JsonCommandHandler able to execute the command with the given key, or null.
 */
public interface CommandResolver {

	/**
	 * ConcreteCommandExecutor treats a null result as an error and throws.
	 */
	JsonCommandHandler resolve(CommandInfo.Key key);

}
