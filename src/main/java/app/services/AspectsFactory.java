/*
 * Builds the singleton ServiceManager. It asks the resolver for each binding key whose type is
 * ServiceRegistration or a subclass of it, resolves each one, and hands the list together with the
 * resolved ServicesConfigurationHolder to ConcreteServiceManager. ServicesModule binds this shared
 * instance as the ServiceManager factory, so the list holds whatever registrations are bound when
 * it runs.
 */
package app.services;

import app.container.BindingKey;

import app.util.DependencyResolver;

import bindings.ArgumentsHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jvminternal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolving.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AspectsFactory extends Lambda implements Function2 {
    public static final AspectsFactory INSTANCE = new AspectsFactory();

    public AspectsFactory() {
        super(2);
    }

    public final ServiceManager invoke(BindingResolver $this$bindSingleton, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        // KeyTypeFilter keeps only keys whose type is ServiceRegistration or a subclass of it.
        Iterable $this$mapTo$iv$iv = $this$bindSingleton.findKeys(new KeyTypeFilter(true, Reflection.getOrCreateKotlinClass(ServiceRegistration.class), (Function1) AcceptAllFilter.INSTANCE));
        Collection destination$iv$iv = new ArrayList();
        Iterator iterator = $this$mapTo$iv$iv.iterator();

        while (iterator.hasNext()) {
            Object item$iv$iv = iterator.next();
            BindingKey it$iv = (BindingKey) item$iv$iv;
            // Each key is resolved by its own type and tag with an empty argument list; the cast
            // fails if the bound value is not a ServiceRegistration, and list order follows
            // findKeys.
            ServiceRegistration registration = (ServiceRegistration) DependencyResolver.unwrap($this$bindSingleton.resolve(it$iv.type, it$iv.tag, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
            destination$iv$iv.add(registration);
        }

        // The holder is resolved under the Unit tag, the same key that ServicesModule binds it
        // with.
        return new ConcreteServiceManager((List) destination$iv$iv, (ServicesConfigurationHolder) DependencyResolver.unwrap($this$bindSingleton.resolve(Reflection.getOrCreateKotlinClass(ServicesConfigurationHolder.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), null, 4);
    }

    @Override
    public Object invoke(Object resolver, Object arguments) {
        return this.invoke((BindingResolver) resolver, (ArgumentsHolder) arguments);
    }
}
