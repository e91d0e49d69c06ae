package app.module;

import app.core.CoreConfigSource;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import pi.l_2;
import pi.p;
import qi.j_2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeConfigBinding extends j_2 implements p {
  @Override
  public final Object l(Object o, Object o1) {
    BindingResolver resolver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(resolver, "$this$null");
    Intrinsics.checkNotNullParameter(args, "it");
    // Every call resolves CoreConfigSource with empty arguments; the caller's arguments are not
    // forwarded to CoreRecipe.
    return RecipeConfigFactory.INSTANCE.p(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
  }

  /**
   * The factory parameter is ignored; RecipeConfigFactory.INSTANCE is always used.
   */
  public RecipeConfigBinding(l_2 factory) {
    super(2);
  }
}
