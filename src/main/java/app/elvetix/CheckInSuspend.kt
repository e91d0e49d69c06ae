/*
 * Runs a scan's check-in as a coroutine body: invoke wraps CheckInCoroutine's invokeSuspend for
 * the fragment and scanned text in a suspend lambda and starts it on the given continuation.
 */
package app.elvetix

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The launched body of a scan: the check-in of the scanned module ([text]). */
internal class CheckInSuspend(
    private val fragment: ElvetixFragment,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Returns the check-in's result at once when the body finishes without suspending; otherwise
     * continuation is resumed with it later.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { CheckInCoroutine(fragment, text).invokeSuspend() }.startCoroutineUninterceptedOrReturn(continuation)
}
