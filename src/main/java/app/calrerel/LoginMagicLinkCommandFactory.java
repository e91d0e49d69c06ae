/*
 * Builds the JsonCommandHandler bound under IxsaTixMagicLinkCommand.MAGIC_LINK_KEY. Each invoke
 * resolves a Navigator, a DeepLinkResolver and LocalStorage from the resolver it receives. It
 * hands them, with a new coroutine scope on the IO dispatcher, to a fresh IxsaTixMagicLinkCommand.
 */
package app.calrerel;

import com.allevan.ticketing.providers.calrerel.login.IxsaTixMagicLinkCommand;

import container.ArgumentsHolder;

import app.deeplink.DeepLinkResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import localstorage.LocalStorage;

import navigation.Navigator;

import resolver.BindingResolver;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.util.DependencyResolver;

public final class LoginMagicLinkCommandFactory extends Lambda implements Function2 {
    /**
     * CalrerelModule registers this single instance directly as the factory. The class has no
     * fields, so every call depends only on its arguments.
     */
    public static final LoginMagicLinkCommandFactory INSTANCE = new LoginMagicLinkCommandFactory();

    public LoginMagicLinkCommandFactory() {
        super(2);
    }

    /**
     * If resolve throws for any of the three types, the exception leaves invoke and no command is
     * built.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        BindingResolver bindingResolver = (BindingResolver) o;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) o1;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindCommand");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        // Navigator, DeepLinkResolver and LocalStorage are resolved under Unit in the
        // constructor's order. The scope is not resolved; CoroutineScopeKt.CoroutineScope runs on every
        // invocation.
        return new IxsaTixMagicLinkCommand((Navigator) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (DeepLinkResolver) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(DeepLinkResolver.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), (LocalStorage) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
