/*
 * Container factory that answers each request for a CommandResolver with a new
 * ContainerCommandResolver.
 */
package app.commands;

import resolution.BindingResolver;

import registry.ArgumentsHolder;

import kotlin.jvm.functions.Function2;

import jvm.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ResolverFactory extends Lambda implements Function2 {
	public final static ResolverFactory INSTANCE = new ResolverFactory();

	public ResolverFactory() {
		super(2);
	}


	@Override
	public Object invoke(Object receiver, Object arguments) {
		BindingResolver bindProvider = (BindingResolver) receiver;
		ArgumentsHolder it = (ArgumentsHolder) arguments;
		Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
		Intrinsics.checkNotNullParameter(it, "it");
		// Beyond the null checks, the receiver and arguments are unused; the resolver takes
		// nothing to build.
		return new ContainerCommandResolver();
	}
}
