/*
 * Extends the registry-side registrar with two operations: a bind keyed by type and tag, and a
 * batch register of assemblies. Several other method names are then mapped onto these two.
 */
package app.registry;

import app.container.Binding;
import app.container.BindingKey;
import app.container.BindingType;
import app.container.DependencyContainer;
import app.dependency.ArgumentsHolder;
import app.di2.Assembly;
import app.resolver.BindingResolver;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

/** The registering side of the container, which assemblies bind their factories through. */
public interface Registrar extends registry.Registrar {
    /** Binds the factory under (type, tag); a later bind under the same key replaces it. */
    <T> BindingKey bind(KClass<T> type, BindingType lifetime, Object tag,
            Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends T> factory);

    /** Registers each assembly whose class is not registered yet. */
    void register(Assembly... assemblies);

    /**
     * Forwards unchanged to bind, so a later bind under the same key replaces it here too.
     */
    default <T> BindingKey bindProvider(KClass<T> type, BindingType lifetime, Object tag,
            Function2<? super BindingResolver, ? super ArgumentsHolder, ? extends T> factory) {
        return bind(type, lifetime, tag, factory);
    }

    /** Binds as {@link #bind} does and gives the binding made, when the container keeps it. */
    @Override
    @SuppressWarnings("unchecked")
    default <T> Binding<T> register(KClass<T> type, BindingType lifetime, Object tag, Function2 factory) {
        // Binds first, then looks the new key up in the container's registrations. On a registrar
        // that is not a DependencyContainer it still binds but returns null. The cast is
        // unchecked, so a wrong type shows only where the result is used.
        BindingKey key = bind(type, lifetime, tag, factory);
        return this instanceof DependencyContainer
                ? (Binding<T>) ((DependencyContainer) this).getRegistrations().get(key) : null;
    }

    /**
     * include, add, addModule and installModule all pass one assembly to register, so an assembly
     * whose class is already registered is skipped, as it is there.
     */
    default void include(Assembly assembly) {
        register(assembly);
    }

    default void add(Assembly assembly) {
        register(assembly);
    }

    default void addModule(Assembly assembly) {
        register(assembly);
    }

    default void installModule(Assembly assembly) {
        register(assembly);
    }
}
