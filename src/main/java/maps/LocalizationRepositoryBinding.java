/*
 * Binding lambda that builds a LocalizationRepository when the container asks for one. It resolves
 * a Localizer from the receiver resolver, passing Unit and an empty ArgumentsHolder. It then
 * unwraps the result and hands it to LocalizationRepositoryFactory.INSTANCE, which constructs the
 * repository.
 */
package maps;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import helpers.SharedHelpers;

import injection.BindingResolver;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import jvm.Lambda;
import kotlin.jvm.internal.Reflection;

import localization.Localizer;

import registration.ArgumentsHolder;

import kotlin.Unit;

public final class LocalizationRepositoryBinding extends Lambda implements Function2 {
   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver resolver = (BindingResolver)receiver;
      ArgumentsHolder args = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      // The caller's ArgumentsHolder is only null-checked. The Localizer is resolved with a fresh,
      // empty holder instead.
      Intrinsics.checkNotNullParameter(args, "it");
      LocalizationRepositoryFactory factory = LocalizationRepositoryFactory.INSTANCE;
      Object[] parameters = new Object[0];
      Unit unit = Unit.INSTANCE;
      return factory.invoke(SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), unit, new ArgumentsHolder(Arrays.copyOf(parameters, 0)))));
   }

   /**
    * The constructor argument is not stored. super(2) sets the lambda's arity to match the two
    * parameters of invoke.
    */
   public LocalizationRepositoryBinding(Function1 factory) {
      super(2);
   }
}
