/*
 * Deferred lookup of a ResourceProvider. When invoked, it asks the stored resolver for that type
 * with Unit as qualifier and a copy of the arguments given at construction, then passes the result
 * through DependencyResolver.resolve.
 */
package app.widgetcollection2;

import app.binding.ArgumentsHolder;
import app.resolution.BindingResolver;
import resolver.ResourceProvider;
import app.util.DependencyResolver;

import kotlin.Unit;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

public final class ResolveInstance extends Lambda implements Function0 {
   public final BindingResolver $this_widgetCollectionModule;
   public final Object[] $args;

   public ResolveInstance(BindingResolver resolver, Object qualifier, Object[] args) {
      super(0);
      this.$this_widgetCollectionModule = resolver;
      this.$args = args;
   }

   @Override
   public final Object invoke() {
      BindingResolver resolver = this.$this_widgetCollectionModule;
      KClass resourceClass = Reflection.getOrCreateKotlinClass(ResourceProvider.class);
      Object[] args = this.$args;
      // A fresh copy of the array is made on each invoke, so the holder cannot change the stored
      // array.
      Object instance = resolver.get(resourceClass, Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(args, args.length)));
      return DependencyResolver.resolve(instance);
   }
}
