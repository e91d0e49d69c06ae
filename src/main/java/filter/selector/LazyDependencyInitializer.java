/*
 * Supplies the Localizer for a Lazy: each invoke asks the ServiceLocator's binding resolver for
 * the Localizer class with Unit and an empty argument list, then passes the result through
 * DependencyResolver.resolve. The shared INSTANCE does no caching itself; the Lazy holding it
 * keeps the first value.
 */
package filter.selector;

import app.util.DependencyResolver;
import app.util.ServiceLocator;
import arguments.ArgumentsHolder;
import binding.BindingResolver;
import localization.Localizer;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LazyDependencyInitializer extends Lambda implements Function0 {
   public static final LazyDependencyInitializer INSTANCE = new LazyDependencyInitializer();

   @Override
   public Object invoke() {
      BindingResolver resolver = ServiceLocator.bindingResolver();
      Object[] arguments = new Object[0];
      Unit unit = Unit.INSTANCE;
      return (Localizer)DependencyResolver.resolve(resolver.get(Reflection.getOrCreateKotlinClass(Localizer.class), unit, new ArgumentsHolder(Arrays.copyOf(arguments, 0))));
   }

   public LazyDependencyInitializer() {
      super(0);
   }
}
