/*
 * Kotlin entry points to the installed root: value accessors go through DependencyResolver.unwrap,
 * and locator accessors return the ServiceLocator object itself.
 */
package app.util

import app.container.BindingKey

/** The resolved value; throws naming the key when nothing is bound under it. */
fun <T> requireResolved(resolution: Pair<BindingKey, T?>): T = DependencyResolver.unwrap<T>(resolution)

/**
 * Same as requireResolved.
 */
fun <T> checkResolved(resolution: Pair<BindingKey, T?>): T = DependencyResolver.unwrap<T>(resolution)

/** The installed root (see ServiceLocator). */
fun container(): ServiceLocator = ServiceLocator

fun appDependencies(): ServiceLocator = ServiceLocator

val serviceLocator: ServiceLocator get() = ServiceLocator

/** The value bound for T in the installed root. */
inline fun <reified T : Any> resolve(): T = ServiceLocator.get()

/** T from the installed root, resolved on first use. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { ServiceLocator.get<T>() }

/**
 * Same as inject: the lookup runs at the first read of value, so a root installed later is still
 * seen, and lazy's default mode synchronizes that first read.
 */
inline fun <reified T : Any> di(): Lazy<T> = inject()
