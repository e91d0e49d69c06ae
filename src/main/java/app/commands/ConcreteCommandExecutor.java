/*
 * Runs commands by looking up a handler for the command's key and launching it on the held
 * coroutine scope, so execute returns without waiting for the handler.
 */
package app.commands;

import androidx.activity.c_2;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.commands.CommandInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;

public final class ConcreteCommandExecutor implements CommandExecutor {

	public final CommandResolver resolver;
	public final CoroutineScope scope;

	public ConcreteCommandExecutor(CommandResolver resolver, CoroutineScope scope) {
		this.resolver = resolver;
		this.scope = scope;
	}

	@Override
	public void execute(CommandInfo commandInfo, Fragment fragment) {
		Intrinsics.checkNotNullParameter(commandInfo, "commandInfo");
		JsonCommandHandler handler = this.resolver.resolve(commandInfo.key);
		if (handler != null) {
			// Handler failures are caught and logged inside ExecuteCommandTask, so they never
			// reach this caller or cancel the scope.
			BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExecuteCommandTask(handler, commandInfo, fragment, null));
		} else {
			// An unknown key fails at once on the caller's thread, because
			// ContainerCommandResolver logs its lookup error and returns null.
			StringBuilder msg = c_2.a("Unable to resolve command: ").append(commandInfo.key);
			throw new IllegalArgumentException(msg.toString());
		}
	}
}
