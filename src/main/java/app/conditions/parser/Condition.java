package app.conditions.parser;

import java.util.Map;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;

/**
 * Two evaluation forms over the same tree, each resolving leaves by identifier.
 */
public interface Condition {
    default Flow<Boolean> evaluate(Map<String, ? extends Flow<Boolean>> conditions) {
        return checkFlow((Map<String, Flow<Boolean>>) conditions);
    }

    /** The flow form under the name the condition set evaluator calls. */
    default Flow<Boolean> observe(Map<String, ? extends Flow<Boolean>> conditions) {
        return evaluate(conditions);
    }

    /** The flow form under the name the Kotlin nodes implement; each node implements one of the two. */
    default Flow<Boolean> checkFlow(Map<String, Flow<Boolean>> allFlows) {
        return evaluate(allFlows);
    }

    boolean evaluateBoolean(Map<String, ? extends Function0<Boolean>> conditions);
}
