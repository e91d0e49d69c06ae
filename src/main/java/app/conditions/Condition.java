/*
 * Checks a condition against JSON parameters, once or as a flow.
 */
package app.conditions;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

public interface Condition {
    boolean isSatisfied(JsonElement jsonElement);

    Flow<Boolean> observe(JsonElement jsonElement);
}
