/*
 * Builds a ConcreteCommandExecutor when the container asks for a CommandExecutor. It fetches the
 * CommandResolver from the global service locator and pairs it with a new coroutine scope.
 */
package app.commands;

import app.util.DependencyResolver;

import app.util.ServiceLocator;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Dispatchers;

import registry.ArgumentsHolder;

import kotlinx.coroutines.CoroutineScopeKt;

import resolution.BindingResolver;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ExecutorFactory extends Lambda implements Function2 {
	/**
	 * One shared instance is enough, since invoke keeps no state between calls.
	 */
	public final static ExecutorFactory INSTANCE = new ExecutorFactory();

	public ExecutorFactory() {
		super(2);
	}

	@Override
	public Object invoke(Object receiver, Object arguments) {
		BindingResolver bindProvider = (BindingResolver) receiver;
		ArgumentsHolder it = (ArgumentsHolder) arguments;
		Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
		Intrinsics.checkNotNullParameter(it, "it");
		// The resolver comes from ServiceLocator, not from the receiver, and is looked up under
		// Unit as CommandModule registered it.
		BindingResolver r = ServiceLocator.getResolver();
		Object[] noArgs = new Object[0];
		CommandResolver resolver = (CommandResolver)DependencyResolver.getValue(r.resolve(Reflection.getOrCreateKotlinClass(CommandResolver.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(noArgs, 0))));
		// Each call makes a separate scope on the IO dispatcher, so handlers run off the calling
		// thread.
		CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
		return new ConcreteCommandExecutor(resolver, scope);
	}
}
