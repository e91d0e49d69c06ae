package binding

import app.util.DependencyResolver
import registry.ArgumentsHolder

/** The value bound for T under Unit. */
inline fun <reified T : Any> resolution.BindingResolver.resolve(): T =
    DependencyResolver.unwrap(resolve(T::class, Unit, ArgumentsHolder(arrayOf())))
