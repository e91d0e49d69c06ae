/*
 * Evaluates a set of named conditions against a predicate expression. Each entry becomes a named
 * operand, ConditionParser parses the predicate, and the parsed expression runs over the map of
 * operands. One-shot evaluation wraps each entry in a ConditionChecker, so a condition is created
 * only when its checker is invoked. Observation creates all conditions up front and supplies one
 * flow per entry. Both read the shared metadata state flow, which starts as JsonNull.
 */
package app.conditions;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.ConditionSet;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import jl.k_2;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;

import app.conditions.parser.ConditionParser;

public final class DefaultConditionSetEvaluator implements ConditionSetEvaluator {
    public final ConditionFactory factory;
    public final MutableStateFlow<JsonElement> metadata = StateFlowKt.MutableStateFlow(JsonNull.INSTANCE);
    public final ConditionParser parser;

    public DefaultConditionSetEvaluator(ConditionParser conditionParser, ConditionFactory conditionFactory) {
        this.parser = conditionParser;
        this.factory = conditionFactory;
    }

    @Override // app.conditions.ConditionSetEvaluator
    public MutableStateFlow<JsonElement> getMetadata() {
        return this.metadata;
    }

    @Override // app.conditions.ConditionSetEvaluator
    public boolean evaluate(ConditionSet conditionSet) {
        Map<String, ConditionInfo> map = conditionSet.conditions;
        // The map is pre-sized for the entry count, and LinkedHashMap keeps the set's key order.
        LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
        Iterator<Map.Entry<String, ConditionInfo>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap.put(entry.getKey(), new ConditionChecker(this, (ConditionInfo) entry.getValue()));
        }
        return this.parser.parse(conditionSet.predicate).evaluateBoolean(linkedHashMap);
    }

    @Override // app.conditions.ConditionSetEvaluator
    public Flow<Boolean> observe(ConditionSet conditionSet) {
        Map<String, ConditionInfo> map = conditionSet.conditions;
        LinkedHashMap linkedHashMap = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(map.size()));
        for (Map.Entry<String, ConditionInfo> entry : map.entrySet()) {
            // The metadata value is read once, when observe is called, not on each emission.
            Condition condition = this.factory.create(entry.getValue().key, this.metadata.getValue());
            // A missing condition becomes a one-value flow of its fallback; otherwise the
            // condition's flow is passed to k_2 together with a CheckFlowErrorHandler for this
            // entry.
            linkedHashMap.put(entry.getKey(), condition == null ? FlowKt.flowOf(entry.getValue().fallback) : new k_2(condition.observe(entry.getValue().params), new CheckFlowErrorHandler(entry.getValue(), null)));
        }
        return this.parser.parse(conditionSet.predicate).observe(linkedHashMap);
    }
}
