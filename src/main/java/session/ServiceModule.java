/*
 * Registers RouteNavigator as a singleton binding under the Unit qualifier, built by
 * ServiceFactory.instance.
 */
package session;

import app.container.BindingType;
import app.di2.Assembly;

import kotlin.Unit;

import app.registry.Registrar;

import app.resolver.BindingResolver;

import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceModule implements Assembly {

    /**
     * Only rejects a null resolver; nothing else about it is checked.
     */
    @Override // app.di2.Assembly
    public void checkResolver(BindingResolver bindingResolver) {
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    @Override // app.di2.Assembly
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ServiceFactory factory = ServiceFactory.instance;
        kotlin.Unit unit = Unit.INSTANCE;
        registrar.bind(Reflection.getOrCreateKotlinClass(RouteNavigator.class), BindingType.SINGLETON, unit, factory);
    }
}
