/*
 * Builds the ConcreteOnboardingPageActionHandler bound to OnboardingPageGate, giving it seven lazy
 * dependency lookups rather than resolved instances, each made against the calling resolver with
 * Unit as key.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.LazyResolver;
import com.allevan.toolkit.di.resolver.Resolver;

import app.bluetooth.BluetoothService;
import app.conditions.ConditionSetEvaluator;
import app.location.permissions2.LocationService;
import app.navigation.Navigator;
import app.registration.ArgumentsHolder;
import app.runtime.AppRuntime;
import app.settings.SettingsRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function7;
import kotlin.jvm.internal.Intrinsics;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.aggregate.MetricsPlugin;

/**
 * The declared result is Object, but the value is always the handler from PagerFactory.
 */
public final class PagerBindingFactory extends Lambda implements Function2<Resolver, ArgumentsHolder, Object> {
    @Override
    public Object invoke(Resolver resolver, ArgumentsHolder it) {
        // Both checks throw on null; the argument holder is not read otherwise.
        Intrinsics.checkNotNullParameter(resolver, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        PagerFactory pagerFactory = PagerFactory.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Wrappers follow the parameter order of PagerFactory.invoke: navigator, condition
        // evaluator, metrics, location, Bluetooth, settings and app runtime.
        return pagerFactory.invoke(new LazyResolver<>(Reflection.getOrCreateKotlinClass(Navigator.class), resolver, unit), new LazyResolver<>(Reflection.getOrCreateKotlinClass(ConditionSetEvaluator.class), resolver, unit),
                new LazyResolver<>(Reflection.getOrCreateKotlinClass(MetricsPlugin.class), resolver, unit), new LazyResolver<>(Reflection.getOrCreateKotlinClass(LocationService.class), resolver, unit),
                new LazyResolver<>(Reflection.getOrCreateKotlinClass(BluetoothService.class), resolver, unit), new LazyResolver<>(Reflection.getOrCreateKotlinClass(SettingsRepository.class), resolver, unit),
                new LazyResolver<>(Reflection.getOrCreateKotlinClass(AppRuntime.class), resolver, unit));
    }

    public PagerBindingFactory(Function7 factory) {
        super(2);
    }
}
