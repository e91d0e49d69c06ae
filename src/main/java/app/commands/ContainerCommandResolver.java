/*
 * Finds the handler for a command by asking the global service locator for a JsonCommandHandler
 * bound under the command's key, with no extra arguments.
 */
package app.commands;

import com.allevan.lorroren.commands.CommandInfo;

import java.util.Arrays;

import resolution.BindingResolver;

import registry.ArgumentsHolder;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import app.util.DependencyResolver;

import app.util.FeatureUtils;

import app.util.ServiceLocator;

public final class ContainerCommandResolver implements CommandResolver {

	@Override
	public JsonCommandHandler resolve(CommandInfo.Key key) {
		Intrinsics.checkNotNullParameter(key, "key");
		JsonCommandHandler handler;
		try {
			BindingResolver resolver = ServiceLocator.getResolver();
			Object[] noArgs = new Object[0];
			handler = (JsonCommandHandler)DependencyResolver.getValue(resolver.resolve(Reflection.getOrCreateKotlinClass(JsonCommandHandler.class), key, new ArgumentsHolder(Arrays.copyOf(noArgs, 0))));
		} catch (Throwable error) {
			FeatureUtils.log(ServiceLocator.getResolver().getLogger(), "Command was not resolved for " + key + ": " + error.getMessage(), null, null, new Object[0], 6);
			handler = null;
		}

		return handler;
	}
}
