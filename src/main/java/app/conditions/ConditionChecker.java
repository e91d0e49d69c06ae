/*
 * Checks one entry of a condition set on demand. Invoking it asks the evaluator's factory for a
 * Condition under the entry's key, passing the evaluator's current metadata, and returns a
 * Boolean. When the factory gives null, or the check throws anything, the entry's fallback value
 * is returned, and a throw is logged first.
 */
package app.conditions;

import app.util.LogUtils;
import app.util.ServiceLocator;

import com.allevan.core.conditions.ConditionInfo;

import qi.j_2;

public final class ConditionChecker extends j_2 implements kotlin.jvm.functions.Function0 {
    public final DefaultConditionSetEvaluator evaluator;
    public final ConditionInfo info;

    public ConditionChecker(DefaultConditionSetEvaluator defaultConditionSetEvaluator, ConditionInfo conditionInfo) {
        super(0);
        this.evaluator = defaultConditionSetEvaluator;
        this.info = conditionInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        boolean satisfied;
        DefaultConditionSetEvaluator defaultConditionSetEvaluator = this.evaluator;
        ConditionInfo conditionInfo = this.info;
        // Metadata is read at invoke time rather than at construction, so updates made after the
        // checker was built are seen.
        Condition condition = defaultConditionSetEvaluator.factory.create(conditionInfo.key, defaultConditionSetEvaluator.metadata.getValue());
        if (condition == null) {
            satisfied = conditionInfo.fallback;
        } else {
            try {
                satisfied = condition.isSatisfied(conditionInfo.params);
            } catch (Throwable e) {
                LogUtils.logError(ServiceLocator.get().logger(), "Condition checking failed for " + conditionInfo, null, e, new Object[0], 2);
                satisfied = conditionInfo.fallback;
            }
        }
        return Boolean.valueOf(satisfied);
    }
}
