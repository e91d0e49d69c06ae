package app.conditions;

import jl.e_2;

import kotlinx.serialization.json.JsonElement;

/**
 * Checks a condition once, or as a stream, against JSON parameters.
 */
public interface Condition {
    boolean isSatisfied(JsonElement jsonElement);

    e_2<Boolean> observe(JsonElement jsonElement);
}
