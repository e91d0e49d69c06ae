/*
 * Builds the AggregateMetricsService that NavigationModule binds under MetricsPlugin. It filters
 * the resolver's binding keys with KeyMatchPredicate against EventTracker, resolves each matching
 * key with its own type and qualifier and no arguments, and passes the resulting tracker list
 * together with a new coroutine scope to the service.
 */
package navigation;

import app.util.DependencyResolver;

import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lh.ArgumentsHolder;

import app.container.BindingKey;

import kotlinx.coroutines.CoroutineScopeKt;

import nh.BindingResolver;

import kotlin.jvm.functions.Function2;

import analytics.events.EventTracker;

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.aggregate.AggregateMetricsService;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public final class SingletonBinding extends Lambda implements Function2<BindingResolver, ArgumentsHolder, AggregateMetricsService> {
    /**
     * Holds no state, so one shared instance serves the registration.
     */
    public static final SingletonBinding INSTANCE = new SingletonBinding();

    public SingletonBinding() {
        super(2);
    }

    @Override
    public final AggregateMetricsService invoke(BindingResolver $this$bindSingleton, ArgumentsHolder it) {
        Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(it, "it");
        BindingResolver $this$forEach$iv = $this$bindSingleton;
        // One empty array is kept; each ArgumentsHolder gets its own copy of it.
        Object[] objArr = new Object[0];
        AlwaysTruePredicate predicate$iv = AlwaysTruePredicate.INSTANCE;
        KClass typeClass$iv = Reflection.getOrCreateKotlinClass(EventTracker.class);
        // Resolve every binding whose type is an EventTracker
        Iterable $this$filter$iv$iv = $this$forEach$iv.filter(new KeyMatchPredicate(true, typeClass$iv, predicate$iv));
        // Trackers are added in the order the filtered keys are iterated.
        Collection destination$iv$iv = new ArrayList();
        Iterator it2 = $this$filter$iv$iv.iterator();
        while (it2.hasNext()) {
            Object element$iv$iv = it2.next();
            BindingKey it$iv$iv = (BindingKey) element$iv$iv;
            // Resolving by the key's own type and qualifier reaches the exact binding that
            // matched, including qualified ones; the cast expects each match to produce an
            // EventTracker.
            destination$iv$iv.add((EventTracker) DependencyResolver.unwrap($this$forEach$iv.resolve(it$iv$iv.type, it$iv$iv.qualifier, new ArgumentsHolder(Arrays.copyOf(objArr, objArr.length)))));
        }
        Iterable $this$mapTo$iv$iv$iv = destination$iv$iv;
        // With no trackers bound, the service still gets an empty list. Its scope is created on
        // Dispatchers.getDefault().
        return new AggregateMetricsService((List) $this$mapTo$iv$iv$iv, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
    }
}
