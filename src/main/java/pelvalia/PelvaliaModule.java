/*
 * Contributes the Pelvalia feature binding to a Registrar: register binds FEATURE_KEY to the
 * PelvaliaFeatureFactory singleton, and checkResolver only rejects a null resolver. The factory
 * resolves a FeatureNavigator and the registration Condition from the BindingResolver it is
 * invoked on, then builds the feature from both.
 */
package pelvalia;

import app.di2.Assembly;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import common.CoreExtensions;
import common.KotlinExtensions;

import conditions.Condition;

import injection.ArgumentsHolder;
import app.registry.Registrar;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import navigation.FeatureNavigator;

import app.resolver.BindingResolver;

/**
 * Registers the Pelvalia microsite feature under FEATURE_KEY.
 */
public final class PelvaliaModule implements Assembly {

    public void register(Registrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        CoreExtensions.bindFeature(registrar, PelvaliaMicrositeFeature.FEATURE_KEY, PelvaliaFeatureFactory.INSTANCE);
    }

    public void checkResolver(BindingResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    /**
     * Builds PelvaliaMicrositeFeature each time the feature binding is resolved.
     */
    public static final class PelvaliaFeatureFactory extends Lambda implements Function2 {
        /**
         * Stateless, so this single instance is registered for the binding.
         */
        public static final PelvaliaFeatureFactory INSTANCE = new PelvaliaFeatureFactory();

        public PelvaliaFeatureFactory() {
            super(2);
        }

        /**
         * The receiver is the BindingResolver and the argument the ArgumentsHolder for this
         * lookup; the holder's contents are not read.
         */
        public Object invoke(Object receiver, Object argument) {
            BindingResolver bindFeature = (BindingResolver) receiver;
            ArgumentsHolder it = (ArgumentsHolder) argument;
            Intrinsics.checkNotNullParameter(bindFeature, "$this$bindFeature");
            Intrinsics.checkNotNullParameter(it, "it");

            Object[] navigatorArgs = new Object[0];

            Unit unit = Unit.INSTANCE;
            // Both lookups pass the Kotlin class of the requested type as the lookup type.
            KClass navigatorClass = Reflection.getOrCreateKotlinClass(FeatureNavigator.class);

            Object[] navigatorArgsCopy = Arrays.copyOf(navigatorArgs, 0);
            // The navigator is resolved first, with Unit as the qualifier and an empty argument
            // list, so if this lookup throws the condition is never resolved.
            FeatureNavigator navigator = (FeatureNavigator) KotlinExtensions.require(
                bindFeature.resolve(navigatorClass, unit, new ArgumentsHolder(navigatorArgsCopy))
            );

            Object[] conditionArgs = new Object[0];
            // The condition is looked up by PelvaliaRegisteredCondition.KEY as a Condition, then
            // cast.
            ConditionInfo.Key conditionKey = PelvaliaRegisteredCondition.KEY;

            KClass conditionClass = Reflection.getOrCreateKotlinClass(Condition.class);

            Object[] conditionArgsCopy = Arrays.copyOf(conditionArgs, 0);
            // If the Condition bound under KEY is not a PelvaliaRegisteredCondition, this cast
            // throws ClassCastException.
            return new PelvaliaMicrositeFeature(
                navigator,
                (PelvaliaRegisteredCondition) KotlinExtensions
                    .require(
                        bindFeature.resolve(
                            conditionClass, conditionKey, new ArgumentsHolder(conditionArgsCopy)
                        )
                    )
            );
        }

    }
}
