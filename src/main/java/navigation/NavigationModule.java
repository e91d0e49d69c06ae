/*
 * Registers four singleton bindings with the container: the metrics service under MetricsPlugin,
 * MetricsLabels, FirebaseProvider and TrackingAspect. Each binding is a lambda object the
 * container calls with a resolver and arguments; the FirebaseProvider and TrackingAspect lambdas
 * resolve their own inputs from that resolver, forming the chain ContentManager to
 * FirebaseProvider to TrackingAspect. ContentManager is not bound here.
 */
package navigation;

import kotlin.Unit;

import app.di2.Assembly;

import app.registry.Registrar;

import app.container.BindingType;

import app.resolver.BindingResolver;

import analytics.events.FirebaseProvider;
import analytics.events.TrackingAspect;

import kotlin.jvm.internal.Reflection;

import metrics.aggregate.MetricsPlugin;
import metrics.aggregate.MetricsLabels;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationModule implements Assembly {
    @Override
    public void checkResolver(BindingResolver bindingResolver) {
        // Only rejects a null resolver; no binding is checked.
        Intrinsics.checkNotNullParameter(bindingResolver, "resolver");
    }

    @Override
    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        Registrar $this$bind$iv$iv = registrar;
        // Every binding uses Unit.INSTANCE as its qualifier, so each type gets a single
        // unqualified entry; SingletonBinding's result is an AggregateMetricsService.
        $this$bind$iv$iv.bind(Reflection.getOrCreateKotlinClass(MetricsPlugin.class), BindingType.SINGLETON, Unit.INSTANCE, SingletonBinding.INSTANCE);
        $this$bind$iv$iv.bind(Reflection.getOrCreateKotlinClass(MetricsLabels.class), BindingType.SINGLETON, Unit.INSTANCE, new EmptyStateBinding(EmptyStateFactory.INSTANCE));
        $this$bind$iv$iv.bind(Reflection.getOrCreateKotlinClass(FirebaseProvider.class), BindingType.SINGLETON, Unit.INSTANCE, new ContentManagerBinding(ContentManagerFactory.INSTANCE));
        $this$bind$iv$iv.bind(Reflection.getOrCreateKotlinClass(TrackingAspect.class), BindingType.SINGLETON, Unit.INSTANCE, new FirebaseBinding(FirebaseFactory.INSTANCE));
    }
}
