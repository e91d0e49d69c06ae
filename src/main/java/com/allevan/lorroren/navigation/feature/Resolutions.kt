package com.allevan.lorroren.navigation.feature

import app.container.BindingKey
import app.dependency.ArgumentsHolder
import app.util.ServiceLocator

/** The key and value bound for T under the key (a FeatureKey), as DIFeatureResolver asks for them. */
internal inline fun <reified T : Any> ServiceLocator.resolve(uniqueKey: Any): Pair<BindingKey, T?> =
    resolve(T::class, uniqueKey, ArgumentsHolder())

/** The resolved value, null when nothing is bound. */
internal val <T> Pair<BindingKey, T?>.value: T? get() = second
