package dependencies

import app.util.ServiceLocator

/** The value bound for T in the installed root (see ServiceLocator). */
inline fun <reified T : Any> resolve(): T = ServiceLocator.get()

/** T from the installed root, resolved on first use. */
inline fun <reified T : Any> resolvingLazy(): Lazy<T> = lazy { ServiceLocator.get<T>() }
