package app.conditions.parser;

import java.util.Map;
import jl.e_2;
import pi.a_2;

/**
 * Two evaluation forms over the same tree, each resolving leaves by identifier.
 */
public interface Condition {
    e_2<Boolean> evaluate(Map<String, ? extends e_2<Boolean>> conditions);

    boolean evaluateBoolean(Map<String, ? extends a_2<Boolean>> conditions);
}
