/*
 * Gives top-level access to the ServiceLocator object. The four getters all return it, get looks T
 * up at once, resolve defers the lookup to the lazy's first read, and logError logs at ERROR.
 */
package util

import app.util.ServiceLocator

/** The installed root (see ServiceLocator). */
fun serviceLocator(): ServiceLocator = ServiceLocator

fun core(): ServiceLocator = ServiceLocator

fun defaultContainer(): ServiceLocator = ServiceLocator

fun getResolver(): ServiceLocator = ServiceLocator

/** The value bound for T in the installed root. */
inline fun <reified T : Any> get(): T = ServiceLocator.get()

/** T from the installed root, resolved on first use. */
inline fun <reified T : Any> resolve(): Lazy<T> = lazy { ServiceLocator.get<T>() }

fun logError(logger: logging.Logger, message: String, throwable: Throwable? = null) =
    logger.log(app.logging.LogLevel.ERROR, message, null, throwable)
