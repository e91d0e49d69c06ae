package app.core

import app.util.ServiceLocator

/** T from the installed root (see ServiceLocator), resolved on first use. */
inline fun <reified T : Any> inject(): Lazy<T> = lazy { ServiceLocator.get<T>() }

/** The installed root (see ServiceLocator). */
fun getKoin(): ServiceLocator = ServiceLocator
