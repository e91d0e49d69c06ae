package app.conditions.parser;

import java.util.Map;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;

/** Used when the parser encounters a syntax error or unrecoverable exception. */
public final class EmptyCondition implements Condition {
    /** {@inheritDoc} */
    @Override
    public Flow<Boolean> evaluate(final Map<String, ? extends Flow<Boolean>> conditions) {
        // Both evaluation paths yield false, so a predicate that failed to parse never holds.
        return (Flow<Boolean>)(Flow)FlowKt.flowOf(Boolean.FALSE);
    }

    /** {@inheritDoc} */
    @Override
    public boolean evaluateBoolean(final Map<String, ? extends Function0<Boolean>> conditions) {
        return false;
    }
}
