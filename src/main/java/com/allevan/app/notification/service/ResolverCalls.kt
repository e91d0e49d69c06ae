package com.allevan.app.notification.service

import app.dependency.ArgumentsHolder
import app.util.DependencyResolver

/** The value bound for T under the tag, built with the params (the form the service's factory calls). */
internal inline fun <reified T : Any> resolution.BindingResolver.resolve(tag: Any, vararg params: Any?): T =
    DependencyResolver.unwrap<T>(resolve(T::class, tag, ArgumentsHolder(*params)))
