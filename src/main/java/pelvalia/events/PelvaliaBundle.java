/*
 * Top-level dependency assembly for the Pelvalia area. register adds a fixed list of modules to
 * the registrar, and checkResolver resolves AttendeeService once to confirm it can be obtained.
 * The Companion holds no state; its marker constructor only forwards to the private one.
 */
package pelvalia.events;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.accountdeletion.AccountDeletionModule;
import app.badges2.BadgesModule;
import app.di2.Assembly;
import app.resolver.BindingResolver;
import app.registration.RegistrationModule;
import app.registry.ArgumentsHolder;
import app.registry.Registrar;
import app.pelvalia.AttendeeService;
import app.util.DependencyResolver;
import conditions.ConditionsModule;
import eventpass.EventPassModule;
import registration2.ComponentModule;
import pelvalia.PelvaliaModule;
import zenvavio.ZenvaVioModule;
import pelvalia.survey.PelvaliaFeatureRegistrar;

public final class PelvaliaBundle implements Assembly {
   /**
    * Created eagerly when the class loads; it carries no fields or methods.
    */
   public static final PelvaliaBundle.Companion Companion = new PelvaliaBundle.Companion((DefaultConstructorMarker)null);

   @Override
   public void checkResolver(BindingResolver resolver) {
      // The lookup uses AttendeeService's Kotlin class, Unit in the key position and an empty
      // ArgumentsHolder, the plain unkeyed form; the survey provider instead passes
      // PelvaliaRegisteredCondition.KEY for a keyed lookup.
      Intrinsics.checkNotNullParameter(resolver, "resolver");
      // Only checks that the attendee service can be resolved; the instance is not kept.
      DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AttendeeService.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(new Object[0], 0))));
   }

   @Override
   public void register(Registrar registrar) {
      // Includes nine modules in a fixed order. Among them is PelvaliaFeatureRegistrar, which binds
      // the survey feature and the AttendeeSession view model.
      Intrinsics.checkNotNullParameter(registrar, "registrar");
      // Each include receives a new module instance, so nothing is shared between calls to
      // register.
      registrar.include(new RegistrationModule());
      registrar.include(new PelvaliaModule());
      registrar.include(new ConditionsModule());
      registrar.include(new BadgesModule());
      registrar.include(new EventPassModule());
      registrar.include(new ComponentModule());
      registrar.include(new ZenvaVioModule());
      registrar.include(new PelvaliaFeatureRegistrar());
      registrar.include(new AccountDeletionModule());
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Takes a DefaultConstructorMarker that is ignored, letting the public static field be built
       * from outside the private constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
