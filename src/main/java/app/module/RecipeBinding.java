/*
 * Supplies the ZoneProvider binding in CoreModule: resolves CoreConfigSource with the Unit
 * qualifier and no arguments and passes it to RecipeFactory.INSTANCE, which returns a
 * ConfiguredZoneProvider.
 */
package app.module;

import app.core.CoreConfigSource;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import qi.j_2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeBinding extends j_2 implements Function2 {
  @Override
  public final Object invoke(Object o, Object o1) {
    BindingResolver resolver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(resolver, "$this$null");
    Intrinsics.checkNotNullParameter(args, "it");
    // CoreConfigSource is the SINGLETON that CoreModule binds through CoreConfigHolderFactory, so
    // this lookup depends on that binding.
    return RecipeFactory.INSTANCE.invoke(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
  }

  public RecipeBinding(Function1 factory) {
    super(2);
  }
}
