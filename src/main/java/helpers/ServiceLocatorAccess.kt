/*
 * Top-level functions that give callers shorter names for the locator root, for unwrapping a
 * key-and-value resolution, and for error logging.
 */
package helpers

import app.container.BindingKey
import app.util.DependencyResolver
import app.util.ServiceLocator

/** The installed root (see ServiceLocator). */
fun serviceLocator(): ServiceLocator = ServiceLocator

/** The resolved value; throws naming the key when nothing is bound under it. */
fun <T> unwrap(resolution: Pair<BindingKey, T?>): T = DependencyResolver.unwrap<T>(resolution)

/**
 * Only the message is given; the last two arguments of log are passed as null.
 */
fun logging.Logger.error(message: String) = log(app.logging.LogLevel.ERROR, message, null, null)
