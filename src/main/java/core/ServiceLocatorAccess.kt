package core

import app.util.ServiceLocator
import kotlin.reflect.KClass

/** The installed root (see ServiceLocator). */
val container: ServiceLocator get() = ServiceLocator

/** The value bound for the type in the installed root. */
fun <T : Any> resolve(type: KClass<T>): T = app.util.DependencyResolver.unwrap<T>(ServiceLocator.resolve(type, Unit, app.dependency.ArgumentsHolder()))
