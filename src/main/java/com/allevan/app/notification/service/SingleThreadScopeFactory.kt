/*
 * Lazy initializer that resolves the "singleThreadScope" coroutine scope from the given resolver,
 * forwarding the stored args.
 */
package com.allevan.app.notification.service

import injection.BindingResolver
import kotlinx.coroutines.CoroutineScope

class SingleThreadScopeFactory(private val resolver: BindingResolver, key: Any?, private val args: Array<out Any>) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope =
        resolver.resolve("singleThreadScope", *args)
}
