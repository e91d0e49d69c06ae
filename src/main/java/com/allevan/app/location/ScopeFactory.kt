/*
 * Resolves the coroutine scope registered as "singleThreadScope", usable with lazy.
 */
package com.allevan.app.location

import common.services
import kotlinx.coroutines.CoroutineScope

object ScopeFactory : () -> CoroutineScope {
    override fun invoke(): CoroutineScope =
        services.resolve("singleThreadScope")
}
