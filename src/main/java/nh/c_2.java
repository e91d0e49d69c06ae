package nh;

import app.container.BindingKey;
import kotlin.Pair;
import kotlin.reflect.KClass;

/** The shortened name of the container's resolver, app.resolver.BindingResolver, which implements it. */
public interface c_2 extends resolution.BindingResolver {
    /** resolve */
    <T> Pair<BindingKey, T> c(KClass<T> type, Object tag, registry.ArgumentsHolder args);

    /** logger */
    app.logging.Logger f();
}
