/*
 * Builds a Condition for a key and metadata JSON; callers treat null as no condition.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;

import kotlinx.serialization.json.JsonElement;

public interface ConditionFactory {
    Condition create(ConditionInfo.Key key, JsonElement jsonElement);
}
