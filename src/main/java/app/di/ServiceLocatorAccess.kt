/*
 * Two accessors, serviceLocator() and core, that both return the ServiceLocator object itself.
 */
package app.di

import app.util.ServiceLocator

/** The installed root (see ServiceLocator). */
fun serviceLocator(): ServiceLocator = ServiceLocator

val core: ServiceLocator get() = ServiceLocator
