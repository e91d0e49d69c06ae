/*
 * Builds the DefaultRouteNavigator for the dependency container. It is invoked with a
 * BindingResolver and an ArgumentsHolder, resolves each collaborator from that resolver, and
 * passes them to the constructor in a fixed order. The holder is only null-checked, and every
 * lookup is made with empty arguments. ServiceModule registers the shared instance as the
 * singleton binding for RouteNavigator.
 */
package session;

import app.content.initial.ContentSource;
import app.content.manager.AppConfigProvider;
import app.core.CoreConfigSource;
import deferred.DeferredService;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import navigator.Navigator;

import kotlinx.coroutines.CoroutineScope;

import java.util.Arrays;

import registry.ArgumentsHolder;

import resolution.BindingFactory;
import resolution.BindingResolver;

import kotlin.jvm.functions.Function2;

import internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory extends Lambda implements Function2 {
    /**
     * The class has no fields, so this one shared instance serves every registration.
     */
    public static final ServiceFactory instance = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object receiver, Object arguments) {
        BindingResolver bindingResolver = (BindingResolver) receiver;
        ArgumentsHolder argumentsHolder = (ArgumentsHolder) arguments;
        Intrinsics.checkNotNullParameter(bindingResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(argumentsHolder, "it");
        Object[] noArguments = new Object[0];
        kotlin.Unit unit = Unit.INSTANCE;
        // CoreConfigSource, ContentSource, AppConfigProvider and Navigator are resolved here with
        // the Unit qualifier, and the CoroutineScope with the qualifier "singleThreadScope".
        // DeferredService is wrapped in a BindingFactory rather than resolved now, and the logger
        // comes from ServiceLocator.
        return new DefaultRouteNavigator((CoreConfigSource) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), unit, new ArgumentsHolder(Arrays.copyOf(noArguments, 0)))), (ContentSource) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), (AppConfigProvider) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(AppConfigProvider.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), new BindingFactory(Reflection.getOrCreateKotlinClass(DeferredService.class), bindingResolver, unit), (Navigator) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(Navigator.class), unit, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), (CoroutineScope) DependencyResolver.unwrap(bindingResolver.resolve(Reflection.getOrCreateKotlinClass(CoroutineScope.class), "singleThreadScope", new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), ServiceLocator.get().logger());
    }
}
