package app.conditions.parser;

import java.util.Map;
import kotlinx.coroutines.flow.Flow;
import pi.a_2;

/**
 * Two evaluation forms over the same tree, each resolving leaves by identifier.
 */
public interface Condition {
    Flow<Boolean> evaluate(Map<String, ? extends Flow<Boolean>> conditions);

    boolean evaluateBoolean(Map<String, ? extends a_2<Boolean>> conditions);
}
