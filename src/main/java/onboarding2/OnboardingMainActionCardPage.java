/*
 * Layout factory for the main action card onboarding page. decodeParams turns a JSON element into
 * MainActionCardData using the container's Json instance. buildLayout turns that data and a page
 * id into a MainActionCardFragment. buildLayout casts params to MainActionCardData, so it expects
 * the object that decodeParams returned.
 */
package onboarding2;

import com.allevan.lorroren.onboarding.maincard.MainActionCardData;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;

import helpers.Injector;
import helpers.LogHelpers;
import helpers.MessageHelpers;
import helpers.SharedHelpers;

import injection.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.JsonElement;

import app.data.EncodedLayoutData;

import app.onboarding.card.MainActionCardFragment;

import app.onboarding.LayoutFactory;

import onboarding3.OnboardingPageFragment;

import registration.ArgumentsHolder;

import kotlin.Unit;

import kotlinx.serialization.SerializationException;

public final class OnboardingMainActionCardPage extends LayoutFactory {
   public static final OnboardingMainActionCardPage.OnboardingMainActionCardPageCompanion Companion = new OnboardingMainActionCardPage.OnboardingMainActionCardPageCompanion((DefaultConstructorMarker)null);
   public static final OnboardingPageKey mainActionCardKey = new OnboardingPageKey("LorroRen.OnboardingPage.MainActionCard", 1);

   @Override
   public EncodedLayoutData decodeParams(JsonElement element) {
      EncodedLayoutData.Companion companion = EncodedLayoutData.Companion;
      BindingResolver resolver = Injector.resolver();
      Object[] args = new Object[0];
      Unit unit = Unit.INSTANCE;
      // Json is fetched from the global injector on every decode rather than held in a field.
      Json json = (Json)SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class), unit, new ArgumentsHolder(Arrays.copyOf(args, 0))));
      Object decoded;
      try {
         // Builds a serializer for MainActionCardData from this Json's serializers module and
         // decodes the element with it. Malformed or mismatched JSON raises
         // SerializationException.
         decoded = json.decodeFromJsonElement(SharedHelpers.serializer(json.getSerializersModule(), Reflection.typeOf(MainActionCardData.class)), element);
      } catch (SerializationException exception) {
         // Logs the failure through the injector's logger and then rethrows the same exception, so
         // callers still see the decode failure.
         LogHelpers.log(Injector.resolver().getLogger(), MessageHelpers.failureMessage(companion, androidx.activity.c_2.a("JsonElement decoding of "), " went wrong: ", exception),
                 null, null, new Object[0], 6);
         throw exception;
      }
      return (MainActionCardData)decoded;
   }

   @Override
   public OnboardingPageFragment buildLayout(EncodedLayoutData params, String pageId) throws NoSuchMethodException {
      MainActionCardData data = (MainActionCardData)params;
      // Passing null fails here with an error naming params. Any other EncodedLayoutData subtype
      // already fails the cast above.
      Intrinsics.checkNotNullParameter(data, "params");
      return new MainActionCardFragment(pageId, data);
   }

   public static final class OnboardingMainActionCardPageCompanion {
      public OnboardingMainActionCardPageCompanion(DefaultConstructorMarker marker) {
      }
   }
}
