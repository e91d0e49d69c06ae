/*
 * Builds a device-linking command for the container: the navigator is looked up through the
 * resolver, and the command gets its own coroutine scope on the IO dispatcher. RegistrationModule
 * binds INSTANCE directly as the JsonCommandHandler provider under DeviceLinkingCommand.KEY,
 * because it already takes the resolver and arguments.
 */
package app.registration;

import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.Navigator;

import registry.ArgumentsHolder;

import resolver.BindingResolver;

import app.util.DependencyResolver;

public final class DeviceLinkingCommandFactory extends Lambda implements Function2<BindingResolver, ArgumentsHolder, DeviceLinkingCommand> {
    public static final DeviceLinkingCommandFactory INSTANCE = new DeviceLinkingCommandFactory();

    public DeviceLinkingCommandFactory() {
        super(2);
    }

    /**
     * args is not read; the navigator lookup passes Unit.INSTANCE and an empty ArgumentsHolder,
     * and every call creates a fresh scope, so no two commands share one.
     */
    @Override
    public DeviceLinkingCommand invoke(BindingResolver $this$bindCommand, ArgumentsHolder args) {
        //noinspection UnnecessaryLocalVariable
        DeviceLinkingCommand command = new DeviceLinkingCommand((Navigator) DependencyResolver.get($this$bindCommand.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        return command;
    }
}
