/*
 * Leaf condition naming one entry in a caller-supplied map. Both evaluation forms look the id up
 * and return or call what they find, so the result follows that map's entry. An id absent from the
 * map throws IllegalStateException instead of evaluating to false. Equality and hashing depend
 * only on the id, so separately parsed conditions with the same id compare equal.
 */
package app.conditions.parser;

import app.assets.SerializationHelper;
import java.util.Map;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;

public final class IdCondition implements Condition {
    public final String id;

    public IdCondition(final String id) {
        this.id = id;
    }

    /** {@inheritDoc} */
    @Override
    public Flow<Boolean> evaluate(final Map<String, ? extends Flow<Boolean>> conditions) {
        // The flow is returned as found; no copy or combination is made here.
        final Flow<Boolean> condition = conditions.get(this.id);

        // A missing id is treated as a configuration error and throws, so every id in a predicate
        // must be present in the map.
        if (condition == null) {
            throw new IllegalStateException(androidx.activity.c_2.a("Couldn't find id ").append(this.id)
                    .append(" in conditions map").toString().toString());
        } else {
            return condition;
        }
    }

    /** {@inheritDoc} */
    @Override
    public boolean evaluateBoolean(final Map<String, ? extends Function0<Boolean>> conditions) {
        final Function0<Boolean> condition = conditions.get(this.id);

        if (condition == null) {
            throw new IllegalStateException(androidx.activity.c_2.a("Couldn't find id ").append(this.id)
                    .append(" in conditions map").toString().toString());
        } else {
            // The supplier is invoked on every evaluation, so the result reflects its value at
            // call time.
            return condition.invoke();
        }
    }

    /**
     * Two IdConditions are equal exactly when their id strings are equal.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (other instanceof IdCondition == false) return false;
        final IdCondition id = (IdCondition) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.id, id.id)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes on the id alone, matching equals.
        return this.id.hashCode();
    }

    @Override
    public String toString() {
        return SerializationHelper.appendChar(androidx.activity.c_2.a("Id(id="), this.id, ')');
    }

}
