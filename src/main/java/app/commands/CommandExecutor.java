package app.commands;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.commands.CommandInfo;

/**
 * Executes a specific command, passing along the given host object.
 */
public interface CommandExecutor {

	/**
	 * fragment is passed through unchanged to the resolved handler.
	 */
	void execute(CommandInfo commandInfo, Fragment fragment);

}
