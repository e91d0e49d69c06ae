/*
 * Lets a condition holder hand out its ConditionSet when asked.
 */
package conditions;

import com.allevan.core.conditions.ConditionSet;

public interface ConditionSetProvider extends ConditionSetHolder {
    ConditionSet getConditionSet();
}
