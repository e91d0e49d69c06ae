/*
 * Declares eight lookups of one shape, plus three key filters and two logger getters. Each lookup
 * takes a type, a tag and arguments and returns the key with its value. Callers use whichever
 * method name they know, and the implementing class decides what each method does.
 */
package resolution;

import java.util.List;

import app.container.BindingKey;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import registry.ArgumentsHolder;

/**
 * A name of the container's resolver, app.resolver.BindingResolver, which implements it. This
 * name declares what callers use under every name; the real one implements it.
 */
public interface BindingResolver {
    /** The key asked for and its value, null when nothing is bound under the key. */
    <T> Pair<BindingKey, T> resolve(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> get(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> binding(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> resolveClass(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> resolveBinding(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> getBinding(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> findBinding(KClass<T> type, Object tag, ArgumentsHolder args);

    <T> Pair<BindingKey, T> find(KClass<T> type, Object tag, ArgumentsHolder args);

    /** The bound keys that the predicate accepts. */
    List<BindingKey> filter(Function1<? super BindingKey, Boolean> predicate);

    /**
     * Takes the same predicate type as filter and returns a list of keys.
     */
    List<BindingKey> findKeys(Function1<? super BindingKey, Boolean> predicate);

    List<BindingKey> findAll(Function1<? super BindingKey, Boolean> predicate);

    /** The Logger binding, or a logger that drops everything when none is bound. */
    app.logging.Logger getLogger();

    /**
     * Returns logging.Logger, a different type from the app.logging.Logger that getLogger returns.
     */
    logging.Logger logger();
}
