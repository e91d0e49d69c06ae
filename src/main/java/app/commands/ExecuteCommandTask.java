/*
 * Coroutine body that ConcreteCommandExecutor launches to run one command: it holds the handler,
 * the command and the fragment, and calls the handler once when the coroutine runs. Any Throwable
 * from the handler is logged instead of rethrown, so a failing command cannot cancel the scope it
 * runs in.
 */
package app.commands;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.commands.CommandInfo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ji.DebugMetadata;

import ji.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.util.FeatureUtils;

import app.util.ServiceLocator;

import kotlin.ResultKt;

@DebugMetadata(
		c = "com.allevan.lorroren.commands.ConcreteCommandExecutor$executeAsync$1",
		f = "CommandExecutor.kt",
		l = {},
		m = "invokeSuspend"
)
public final class ExecuteCommandTask extends SuspendLambda implements Function2 {
	public final JsonCommandHandler handler;
	public final CommandInfo commandInfo;
	public final Fragment fragment;

	public ExecuteCommandTask(JsonCommandHandler handler, CommandInfo commandInfo, Fragment fragment, Continuation completion) {
		super(2, completion);
		this.handler = handler;
		this.commandInfo = commandInfo;
		this.fragment = fragment;
	}

	@Override
	public final Object invokeSuspend(Object $result) {
		// Rethrows if the coroutine was resumed with a failure result, before the handler is
		// touched.
		ResultKt.throwOnFailure($result);

		try {
			// params may be null; ParameterizedCommand then throws MissingParamsException, which
			// lands in the catch below.
			this.handler.handle(this.commandInfo.params, this.fragment);
		} catch (Throwable error) {
			FeatureUtils.log(ServiceLocator.getResolver().getLogger(), "Command thrown exception", null, error, new Object[0], 2);
		}

		return Unit.INSTANCE;
	}

	// Builds a fresh task with the same handler, command and fragment, tied to the new completion.
	@Override
	public final Continuation create(Object value, Continuation completion) {
		return (Continuation)(new ExecuteCommandTask(this.handler, this.commandInfo, this.fragment, completion));
	}

	// Runs the body directly on a new task and always returns Unit, as the handler produces no
	// value.
	@Override
	public Object invoke(Object scope, Object completion) {
		ExecuteCommandTask task = new ExecuteCommandTask(this.handler, this.commandInfo, this.fragment, (Continuation)completion);
		task.invokeSuspend(Unit.INSTANCE);
		return Unit.INSTANCE;
	}
}
