package app.conditions

import app.util.ServiceLocator
import app.util.logWarn
import com.allevan.core.conditions.ConditionInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Handles a failure while checking a condition flow.
 *
 * Constructs with a condition info that is used to get a fallback and give more useful errors.
 *
 * Handles by logging a warning that the flow failed to check (with the condition info), and emitting the fallback
 */
internal class CheckFlowErrorHandler(private val info: ConditionInfo) : suspend (FlowCollector<Boolean?>, Throwable) -> Unit {
    /** As DefaultConditionSetEvaluator builds it for a flow's catch step. */
    constructor(info: ConditionInfo, continuation: Continuation<*>?) : this(info)

    /**
     * Signature matches a flow catch block: the error is logged, then the fallback is emitted so
     * collectors still receive a value.
     */
    override suspend fun invoke(flow: FlowCollector<Boolean?>, error: Throwable) {
        logWarn(ServiceLocator.resolver().logger, "Condition checking failed for $info", error = error)

        // Emit fallback item
        flow.emit(info.fallback)
    }

}
