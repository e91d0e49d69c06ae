/*
 * Resolves a condition by key from the service locator's bindings. When the result is a
 * MetadataQueryCondition with a metadata state flow, the given JSON is pushed into that flow
 * before the condition is returned. Any failure while resolving or setting up is logged as a
 * warning and returned as null, which callers treat as no condition.
 */
package app.conditions;

import app.util.DependencyResolver;
import app.util.Logging;
import app.util.ServiceLocator;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.core.conditions.MetadataQueryCondition;

import di.BindingResolver;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.serialization.json.JsonElement;

import params.ArgumentsHolder;

import kotlin.jvm.internal.Reflection;

public final class MetadataConditionFactory implements ConditionFactory {
    @Override // app.conditions.ConditionFactory
    public Condition create(ConditionInfo.Key key, JsonElement jsonElement) {
        MutableStateFlow<JsonElement> mutableStateFlow;
        try {
            BindingResolver resolver = ServiceLocator.get();
            // The ArgumentsHolder is empty, so the binding receives no construction arguments; the
            // cast to Condition throws ClassCastException into the catch if the binding yields
            // something else.
            Condition condition = (Condition) DependencyResolver.unwrap(resolver.get(Reflection.getOrCreateKotlinClass(Condition.class), key, new ArgumentsHolder(new Object[0])));
            MetadataQueryCondition metadataQueryCondition = condition instanceof MetadataQueryCondition ? (MetadataQueryCondition) condition : null;
            // The value is set only when the condition is a MetadataQueryCondition and its flow is
            // non-null; otherwise the condition is returned unchanged.
            if (!(metadataQueryCondition == null || (mutableStateFlow = metadataQueryCondition.metadata) == null)) {
                mutableStateFlow.setValue(jsonElement);
            }
            return condition;
        } catch (Throwable e) {
            Logging.warn(ServiceLocator.get().logger(), "Condition was not resolved for " + key + ": " + e.getMessage(), null, null, new Object[0], 6);
            return null;
        }
    }
}
