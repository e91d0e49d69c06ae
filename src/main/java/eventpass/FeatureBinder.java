/*
 * Builds the event pass feature when its key is resolved. It fetches the feature configuration and
 * the registration condition from the global service locator, both with empty argument lists, and
 * passes them to EventPassFeature. The receiver and arguments handed in are only checked for null;
 * every dependency comes from ServiceLocator.resolver().
 */
package eventpass;

import com.allevan.core.conditions.ConditionInfo;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import app.binding.ArgumentsHolder;
import app.conditions.Condition;
import app.config.FeatureConfig;
import app.eventpass.EventPassFeature;
import app.resolution.BindingResolver;
import app.util.DependencyResolver;
import app.util.ServiceLocator;

import kotlin.Unit;

import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureBinder extends Lambda implements Function2 {
   /**
    * Shared stateless instance that the module passes to FeatureUtils.bindFeature.
    */
   public static final FeatureBinder INSTANCE = new FeatureBinder();

   public FeatureBinder() {
      super(2);
   }

   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver $this$bindFeature = (BindingResolver)receiver;
      ArgumentsHolder it = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter($this$bindFeature, "$this$bindFeature");
      Intrinsics.checkNotNullParameter(it, "it");
      // The configuration is looked up by type alone, with Unit as qualifier.
      FeatureConfig info = (FeatureConfig)DependencyResolver.resolve(ServiceLocator.resolver().get(Reflection.getOrCreateKotlinClass(FeatureConfig.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
      BindingResolver conditionResolver = ServiceLocator.resolver();
      // Throws NullPointerException if the companion is null, before its key is read.
      Objects.requireNonNull(PelvaliaRegisteredCondition.Companion);
      ConditionInfo.Key key = PelvaliaRegisteredCondition.KEY;
      // The condition is looked up under the Condition type with PelvaliaRegisteredCondition.KEY as
      // qualifier. Whatever is bound there must be a PelvaliaRegisteredCondition, or this cast
      // throws.
      PelvaliaRegisteredCondition condition = (PelvaliaRegisteredCondition)DependencyResolver.resolve(conditionResolver.get(Reflection.getOrCreateKotlinClass(Condition.class), key, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
      return new EventPassFeature(info, condition);
   }
}
