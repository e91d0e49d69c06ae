/*
 * Declares the resolver's two abstract operations: resolve by type, tag and argument holder, and
 * filter over bound keys. Every inherited lookup name is implemented as a default that forwards to
 * them, so an implementer supplies only those two methods. Holders of the registry type are
 * converted through ArgumentsHolder.of before they reach the abstract resolve. The logger
 * accessors resolve a Logger binding anew on every call.
 */
package app.resolver;

import java.util.List;

import app.container.BindingKey;
import app.dependency.ArgumentsHolder;
import app.logging.Logger;
import app.logging.noop.NoOpLogger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Resolves bindings by type and tag, as the container and the root installed in ServiceLocator
 * do. Callers reach it under many names; each of them is an interface this one extends, so the
 * container is every one of them.
 */
public interface BindingResolver extends resolution.BindingResolver, resolver.BindingResolver,
        binding.BindingResolver, resolving.BindingResolver, injection.BindingResolver,
        app.resolution.BindingResolver, nh.BindingResolver, app.inject.BindingResolver,
        app.di2.resolution.BindingResolver, resolvers.BindingResolver, app.binding.BindingResolver,
        di.BindingResolver, app.container.BindingResolver, inject.BindingResolver,
        scope.BindingResolver, app.bindings.BindingResolver,
        com.allevan.toolkit.di.resolver.Resolver, nh.Resolver, nh.c_2 {

    /** The key asked for and its value, null when nothing is bound under the key. */
    <T> Pair<BindingKey, T> resolve(KClass<T> type, Object tag, ArgumentsHolder args);

    /** The bound keys that the predicate accepts. */
    @Override
    List<BindingKey> filter(Function1<? super BindingKey, Boolean> predicate);

    /** Resolves with a holder given under another of its names. */
    @Override
    default <T> Pair<BindingKey, T> resolve(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        // Converts the holder through ArgumentsHolder.of and calls the abstract overload. Which of
        // the two resolve methods runs is chosen by the argument's static type; passing the
        // app.dependency type skips this default.
        return resolve(type, tag, ArgumentsHolder.of(args));
    }

    /**
     * This method and the aliases below it (binding, resolveClass, resolveBinding, getBinding,
     * findBinding, find, c) return exactly what resolve gives for the same type, tag and holder.
     */
    @Override
    default <T> Pair<BindingKey, T> get(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> binding(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> resolveClass(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> resolveBinding(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> getBinding(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> findBinding(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> find(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    @Override
    default <T> Pair<BindingKey, T> c(KClass<T> type, Object tag, registry.ArgumentsHolder args) {
        return resolve(type, tag, args);
    }

    /**
     * findKeys and findAll return filter's list unchanged.
     */
    @Override
    default List<BindingKey> findKeys(Function1<? super BindingKey, Boolean> predicate) {
        return filter(predicate);
    }

    @Override
    default List<BindingKey> findAll(Function1<? super BindingKey, Boolean> predicate) {
        return filter(predicate);
    }

    @Override
    default Logger getLogger() {
        // Resolves the Logger binding with the Unit tag and a new, empty holder on every call;
        // nothing is cached. A null value yields a fresh NoOpLogger, so callers never receive
        // null. The pair itself is dereferenced with getSecond(), so resolve must return a pair
        // even when nothing is bound.
        Object logger = resolve(Reflection.getOrCreateKotlinClass(Logger.class), Unit.INSTANCE, new ArgumentsHolder()).getSecond();
        return logger != null ? (Logger) logger : new NoOpLogger();
    }

    @Override
    default logging.Logger logger() {
        // Returns getLogger()'s result as logging.Logger, which compiles only because
        // app.logging.Logger is a subtype of it.
        return getLogger();
    }

    @Override
    default Logger f() {
        return getLogger();
    }
}
