/*
 * Binding lambda behind the "recipeOverride" MapsFileLoader provider. It resolves an Android
 * Context and then a MapsRepository from the receiver resolver and unwraps both. It hands them in
 * that order to RecipeOverrideFactory, which builds the loader.
 */
package maps;

import android.content.Context;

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

public final class RecipeOverrideBinding extends Lambda implements Function2 {
   @Override
   public Object invoke(Object receiver, Object arguments) {
      BindingResolver resolver = (BindingResolver)receiver;
      ArgumentsHolder args = (ArgumentsHolder)arguments;
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      Intrinsics.checkNotNullParameter(args, "it");
      RecipeOverrideFactory factory = RecipeOverrideFactory.INSTANCE;
      Object[] contextParameters = new Object[0];
      Unit unit = Unit.INSTANCE;
      // Context has to come first, because RecipeOverrideFactory.invoke casts its first argument
      // to Context and its second to MapsRepository.
      Object context = SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), unit, new ArgumentsHolder(Arrays.copyOf(contextParameters, 0))));
      Object[] repositoryParameters = new Object[0];
      return factory.invoke(context, SharedHelpers.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(MapsRepository.class), unit, new ArgumentsHolder(Arrays.copyOf(repositoryParameters, 0)))));
   }

   /**
    * The factory argument is not stored. super(2) sets the lambda's arity to match the two
    * parameters of invoke.
    */
   public RecipeOverrideBinding(Function2 factory) {
      super(2);
   }
}
