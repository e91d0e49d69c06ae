/*
 * Binding lambda behind the "recipe" MapsRecipe provider in MapsModule. It resolves MapsRepository
 * from the receiver resolver with Unit and an empty ArgumentsHolder, unwraps the result, and
 * passes it to MapsRepositoryFactory.INSTANCE.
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

import maps2.MapsRepository;

import registration.ArgumentsHolder;

import kotlin.Unit;

public final class RecipeBinding extends Lambda implements Function2 {
   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver resolver = (BindingResolver)receiver;
      ArgumentsHolder args = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      // The caller's arguments are null-checked but never forwarded. The dependency is always
      // resolved with empty parameters.
      Intrinsics.checkNotNullParameter(args, "it");
      MapsRepositoryFactory factory = MapsRepositoryFactory.INSTANCE;
      Object[] parameters = new Object[0];
      Unit unit = Unit.INSTANCE;
      return factory.invoke(SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), unit, new ArgumentsHolder(Arrays.copyOf(parameters, 0)))));
   }

   public RecipeBinding(Function1 factory) {
      super(2);
   }
}
