/*
 * A constructor reference for ConcreteOnboardingPageActionHandler as a seven-argument function:
 * invoke passes the lazy wrappers for navigator, condition evaluator, metrics, location,
 * Bluetooth, settings and app runtime straight through, in that order, and returns a new handler.
 */
package onboarding;

import com.allevan.toolkit.di.resolver.LazyResolver;

import app.bluetooth.BluetoothService;
import app.conditions.ConditionSetEvaluator;
import app.location.permissions2.LocationService;
import app.navigation.Navigator;
import app.onboarding2.ConcreteOnboardingPageActionHandler;
import app.runtime.AppRuntime;
import app.settings.SettingsRepository;

import kotlin.jvm.functions.Function7;
import qi.FunctionReferenceImpl;

import metrics.aggregate.MetricsPlugin;

public final class PagerFactory extends FunctionReferenceImpl
        implements Function7<LazyResolver<Navigator>, LazyResolver<ConditionSetEvaluator>, LazyResolver<MetricsPlugin>, LazyResolver<LocationService>, LazyResolver<BluetoothService>, LazyResolver<SettingsRepository>, LazyResolver<AppRuntime>, ConcreteOnboardingPageActionHandler> {
    /**
     * Shared instance, used by PagerBindingFactory and handed to it by OnboardingModule.
     */
    public static final PagerFactory INSTANCE = new PagerFactory();

    @Override
    public ConcreteOnboardingPageActionHandler invoke(
            LazyResolver<Navigator> navigatorFactory,
            LazyResolver<ConditionSetEvaluator> conditionSetEvaluatorFactory,
            LazyResolver<MetricsPlugin> metricsFactory,
            LazyResolver<LocationService> locationFactory,
            LazyResolver<BluetoothService> bluetoothFactory,
            LazyResolver<SettingsRepository> settingsFactory,
            LazyResolver<AppRuntime> appRuntimeFactory) {
        // Each call builds a new handler; nothing is resolved in this method.
        return new ConcreteOnboardingPageActionHandler(
                navigatorFactory,
                conditionSetEvaluatorFactory,
                metricsFactory,
                locationFactory,
                bluetoothFactory,
                settingsFactory,
                appRuntimeFactory);
    }

    /**
     * Metadata describing the referenced constructor: arity 7 and the handler class.
     */
    public PagerFactory() {
        super(7, ConcreteOnboardingPageActionHandler.class, "<init>",
                "<init>(Lcom/allevan/toolkit/di/resolver/LazyResolver;Lcom/allevan/toolkit/di/resolver/LazyResolver;Lcom/allevan/toolkit/di/resolver/LazyResolver;Lcom/allevan/toolkit/di/resolver/LazyResolver;Lcom/allevan/toolkit/di/resolver/LazyResolver;Lcom/allevan/toolkit/di/resolver/LazyResolver;Lcom/allevan/toolkit/di/resolver/LazyResolver;)V",
                0);
    }
}
