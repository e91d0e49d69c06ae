/*
 * Wraps a Boolean login-state flow so that each upstream value becomes whether it matches the
 * expected logged-in state in the condition data. Nothing runs until collect is called, and then
 * every upstream value passes through the inner collector in order.
 */
package ralvevel

import binding.resolve
import com.allevan.ticketing.providers.calrerel.login.conditions.CalrerelLoggedInCondition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.localstorage.LocalStorageUrlSubstitutor
import app.util.FeatureUtils

internal class CalrerelLoggedInFlow(
    private val upstream: Flow<Boolean>,
    private val data: CalrerelLoggedInCondition.CalrerelLoggedInConditionData,
    private val condition: CalrerelLoggedInCondition
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CalrerelLoggedInFlowCollector(collector, data, condition))
    }

    private class CalrerelLoggedInFlowCollector(
        private val collector: FlowCollector<Boolean>,
        private val data: CalrerelLoggedInCondition.CalrerelLoggedInConditionData,
        private val condition: CalrerelLoggedInCondition
    ) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            // For example, with data.isLoggedIn true, an upstream false gives false, while
            // upstream false with data.isLoggedIn false gives true.
            val meetsCondition = value == data.isLoggedIn
            if (!meetsCondition) {
                // On a mismatch, the state of the session provider's resolved
                // LocalStorageUrlSubstitutor is edited and committed with null before false is
                // emitted, so downstream receives the result only after that commit.
                FeatureUtils.from(condition.sessionProvider.resolve<LocalStorageUrlSubstitutor>().state)
                    .edit()
                    .commit(null)
            }
            return collector.emit(meetsCondition)
        }
    }
}
