/*
 * Registers the survey feature and the AttendeeSession view model with the dependency registrar.
 * register binds SurveyFeature.FEATURE_KEY to a provider that resolves four dependencies and
 * builds a SurveyFeature, then binds AttendeeSession as a ViewModel provider. That provider is
 * layered: ProviderBinding calls AttendeeSessionProvider, which resolves local storage and the
 * attendee service and hands them to AttendeeSessionFactory, a function reference to the
 * AttendeeSession constructor. checkResolver only null-checks its argument, so this assembly
 * verifies no bindings of its own.
 */
package pelvalia.survey;

import androidx.lifecycle.ViewModel;

import app.container.BindingType;
import app.conditions.Condition;
import app.di2.Assembly;
import app.feature.FeatureComponent;
import app.resolver.BindingResolver;
import localization.Localizer;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.registry.ArgumentsHolder;
import app.registry.Registrar;
import app.pelvalia.AttendeeService;
import app.util.DependencyResolver;
import app.util.FeatureUtils;

import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PelvaliaFeatureRegistrar implements Assembly {
   @Override
   public void checkResolver(BindingResolver resolver) {
      Intrinsics.checkNotNullParameter(resolver, "resolver");
   }

   @Override
   public void register(Registrar registrar) {
      Intrinsics.checkNotNullParameter(registrar, "registrar");
      // The feature binding receives the singleton SurveyFeatureProvider, so every SurveyFeature
      // it yields is assembled by the same resolution steps.
      FeatureUtils.bindFeature(registrar, SurveyFeature.FEATURE_KEY, PelvaliaFeatureRegistrar.SurveyFeatureProvider.INSTANCE);
      // ProviderBinding wraps the session provider and casts each result to ViewModel before
      // returning it to the registrar.
      PelvaliaFeatureRegistrar.ProviderBinding binding = new PelvaliaFeatureRegistrar.ProviderBinding(new AttendeeSessionProvider(PelvaliaFeatureRegistrar.AttendeeSessionFactory.INSTANCE));
      // ViewModel is the bound type and AttendeeSession.class the key, so a lookup for this view
      // model must ask for ViewModel under that key.
      registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingType.PROVIDER, AttendeeSession.class, binding);
   }

   /**
    * Resolves the two constructor dependencies from the resolver it is invoked with and builds the
    * session through AttendeeSessionFactory.
    */
   public static final class AttendeeSessionProvider extends Lambda implements Function2 {
      public AttendeeSessionProvider(Function2 factory) {
         super(2);
      }

      @Override
      public Object invoke(Object resolverArgument, Object argumentsArgument) {
         BindingResolver resolver = (BindingResolver)resolverArgument;
         ArgumentsHolder arguments = (ArgumentsHolder)argumentsArgument;
         Intrinsics.checkNotNullParameter(resolver, "$this$null");
         Intrinsics.checkNotNullParameter(arguments, "it");
         PelvaliaFeatureRegistrar.AttendeeSessionFactory factory = PelvaliaFeatureRegistrar.AttendeeSessionFactory.INSTANCE;
         // Argument order must match the factory: local storage first as p0, attendee service
         // second as p1, otherwise its casts fail with ClassCastException.
         return factory.invoke(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))), DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0)))));
      }
   }

   /**
    * Kotlin function reference to AttendeeSession's two-argument constructor; the super call
    * supplies arity 2, the owner class, and the name and signature used for reflection and
    * equality.
    */
   public static final class AttendeeSessionFactory extends FunctionReferenceImpl implements Function2 {
      public static final PelvaliaFeatureRegistrar.AttendeeSessionFactory INSTANCE = new PelvaliaFeatureRegistrar.AttendeeSessionFactory();

      public AttendeeSessionFactory() {
         super(2, AttendeeSession.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/pelvalia/services/attendee/AttendeeService;)V", 0);
      }

      @Override
      public Object invoke(Object localStorageArgument, Object attendeeServiceArgument) {
         LocalStorageUrlSubstitutor localStorage = (LocalStorageUrlSubstitutor)localStorageArgument;
         AttendeeService attendeeService = (AttendeeService)attendeeServiceArgument;
         Intrinsics.checkNotNullParameter(localStorage, "p0");
         Intrinsics.checkNotNullParameter(attendeeService, "p1");
         return new AttendeeSession(localStorage, attendeeService);
      }
   }

   /**
    * Adapter that forwards resolver and params to the wrapped function unchanged and casts the
    * result to ViewModel, so a factory returning anything else fails with ClassCastException here.
    */
   public static final class ProviderBinding extends Lambda implements Function2 {
      public final Function2 factory;

      public ProviderBinding(Function2 factory) {
         super(2);
         this.factory = factory;
      }

      @Override
      public Object invoke(Object resolverArgument, Object paramsArgument) {
         BindingResolver resolver = (BindingResolver)resolverArgument;
         ArgumentsHolder params = (ArgumentsHolder)paramsArgument;
         Intrinsics.checkNotNullParameter(resolver, "$this$bindProvider");
         Intrinsics.checkNotNullParameter(params, "params");
         return (ViewModel)this.factory.invoke(resolver, params);
      }
   }

   /**
    * Builds a new SurveyFeature on every invocation, resolving a FeatureComponent, the registered
    * condition, a Localizer and local storage in that order.
    */
   public static final class SurveyFeatureProvider extends Lambda implements Function2 {
      public static final PelvaliaFeatureRegistrar.SurveyFeatureProvider INSTANCE = new PelvaliaFeatureRegistrar.SurveyFeatureProvider();

      public SurveyFeatureProvider() {
         super(2);
      }

      @Override
      public Object invoke(Object resolverArgument, Object argumentsArgument) {
         BindingResolver resolver = (BindingResolver)resolverArgument;
         ArgumentsHolder arguments = (ArgumentsHolder)argumentsArgument;
         Intrinsics.checkNotNullParameter(resolver, "$this$bindFeature");
         Intrinsics.checkNotNullParameter(arguments, "it");
         FeatureComponent component = (FeatureComponent)DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(FeatureComponent.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
         // The condition is resolved as a Condition under PelvaliaRegisteredCondition.KEY and then
         // cast, so that key must be bound to a PelvaliaRegisteredCondition.
         PelvaliaRegisteredCondition condition = (PelvaliaRegisteredCondition)DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Condition.class), PelvaliaRegisteredCondition.KEY, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
         Localizer localizer = (Localizer)DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
         LocalStorageUrlSubstitutor localStorage = (LocalStorageUrlSubstitutor)DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
         // The component and condition go to BaseRegistrationFeature; the localizer and storage
         // are kept by SurveyFeature itself.
         return new SurveyFeature(component, condition, localizer, localStorage);
      }
   }
}
