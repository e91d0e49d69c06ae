/*
 * Registers the command bindings so the container can build them: CommandResolver through
 * ResolverFactory and CommandExecutor through ExecutorFactory, both as PROVIDER bindings with Unit
 * as the key.
 */
package app.commands;

import app.container.BindingType;

import app.di2.Assembly;

import kotlin.Unit;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class CommandModule implements Assembly {

	@Override
	public void register(Registrar r) {
		Intrinsics.checkNotNullParameter(r, "registrar");
		// Unit here must match the key ExecutorFactory passes when it looks up CommandResolver, or
		// that lookup fails.
		r.register(Reflection.getOrCreateKotlinClass(CommandResolver.class), BindingType.PROVIDER, Unit.INSTANCE, ResolverFactory.INSTANCE);
		r.register(Reflection.getOrCreateKotlinClass(CommandExecutor.class), BindingType.PROVIDER, Unit.INSTANCE, ExecutorFactory.INSTANCE);

	}

	@Override
	public void checkResolver(BindingResolver r) {
		Intrinsics.checkNotNullParameter(r, "resolver");
	}
}
