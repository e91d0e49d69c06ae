/*
 * Registration-conditioned feature that opens a survey in a web view. parseParams decodes JSON
 * into SurveyData with a Json instance from the service locator; createWebViewLayout localizes the
 * survey URL, substitutes local-storage values into it and hands it, with the analytics data, to
 * SurveyWebViewFragment. createRedirectionHash pairs FEATURE_KEY with the raw URL, the same hash
 * the fragment receives. The component and condition are passed to BaseRegistrationFeature.
 */
package pelvalia.survey;

import androidx.activity.StringBuilders;
import androidx.fragment.app.Fragment;

import app.feature.FeatureComponent;
import app.inject.BindingResolver;
import app.layout.EncodedLayoutData;
import localization.Localizer;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.registration2.BaseRegistrationFeature;
import app.registry.ArgumentsHolder;
import app.survey.SurveyWebViewFragment;
import app.util.DependencyResolver;
import app.util.FeatureUtils;
import app.util.LogFormatter;
import app.util.ServiceLocator;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.pelvalia.registration.PelvaliaRegisteredCondition;
import com.allevan.pelvalia.survey.SurveyData;
import com.allevan.pelvalia.survey.SurveyWebViewLayoutData;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

public final class SurveyFeature extends BaseRegistrationFeature {
   public static final SurveyFeature.Companion Companion = new SurveyFeature.Companion((DefaultConstructorMarker)null);
   /**
    * Shared by every instance, by the redirection hashes and by the binding in
    * PelvaliaFeatureRegistrar.
    */
   public static final FeatureKey FEATURE_KEY = new FeatureKey("Pelvalia.Survey", 1);
   /**
    * Always set to FEATURE_KEY in the constructor; getFeatureKey returns it.
    */
   public final FeatureKey featureKey;
   public final LocalStorageUrlSubstitutor localStorage;
   public final Localizer localizer;

   public SurveyFeature(FeatureComponent component, PelvaliaRegisteredCondition condition, Localizer localizer, LocalStorageUrlSubstitutor localStorage) {
      super(component, condition);
      this.localizer = localizer;
      this.localStorage = localStorage;
      this.featureKey = FEATURE_KEY;
   }

   @Override
   public RedirectionHash createRedirectionHash(Object params) {
      Intrinsics.checkNotNullParameter((SurveyData)params, "params");
      // Uses the raw URL, neither localized nor substituted, so this hash equals the one built in
      // createWebViewLayout for the same params.
      return new RedirectionHash(FEATURE_KEY, ((SurveyData)params).url);
   }

   @Override
   public Fragment createWebViewLayout(Object params) throws UnsupportedEncodingException, NoSuchMethodException {
      Intrinsics.checkNotNullParameter((SurveyData)params, "params");
      // Substitution on the next line runs on this localized URL, not on the raw one.
      String url = ServiceLocator.localize(this.localizer, ((SurveyData)params).url);
      // The fragment gets the substituted URL for loading but a hash built from the raw URL,
      // matching createRedirectionHash.
      return new SurveyWebViewFragment(new SurveyWebViewLayoutData(this.localStorage.substitute(url), ((SurveyData)params).analytics, new RedirectionHash(FEATURE_KEY, ((SurveyData)params).url)));
   }

   @Override
   public FeatureKey getFeatureKey() {
      return this.featureKey;
   }

   @Override
   public Object parseParams(JsonElement params) {
      Intrinsics.checkNotNullParameter(params, "params");
      // The EncodedLayoutData companion is used only to label the log message on failure.
      EncodedLayoutData.Companion layoutCompanion = EncodedLayoutData.Companion;
      BindingResolver resolver = ServiceLocator.get();
      Object[] arguments = new Object[0];
      // Json is resolved from the global locator on each call rather than held by the feature.
      Json json = (Json)DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));

      Object decoded;
      try {
         // The serializer is looked up from the Json instance's serializers module by the
         // SurveyData type, so contextual serializers registered there apply.
         decoded = json.decodeFromJsonElement(DependencyResolver.serializer(json.getSerializersModule(), Reflection.typeOf(SurveyData.class)), params);
      } catch (SerializationException e) {
         // The failure is logged with the exception, then rethrown below so callers still see the
         // SerializationException.
         FeatureUtils.logError(ServiceLocator.get().getLogger(), LogFormatter.format(layoutCompanion, StringBuilders.of("JsonElement decoding of "), " went wrong: ", e), null, null, new Object[0], 6);
         throw e;
      }

      return (SurveyData)decoded;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
