/*
 * Supplies the ContextCoreRecipe binding that CoreModule registers under "recipeOverride":
 * resolves a Context and a CoreConfigSource, each with the Unit qualifier and no arguments, and
 * passes them to RecipeOverrideFactory.INSTANCE.
 */
package app.module;

import android.content.Context;

import app.core.CoreConfigSource;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi.j_2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeOverrideBinding extends j_2 implements Function2 {
  @Override
  public final Object invoke(Object o, Object o1) {
    BindingResolver resolver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(resolver, "$this$null");
    Intrinsics.checkNotNullParameter(args, "it");
    // Context is resolved before CoreConfigSource because Java evaluates arguments left to right,
    // which matches the factory's p0 and p1 order.
    return RecipeOverrideFactory.INSTANCE.invoke(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(CoreConfigSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
  }

  public RecipeOverrideBinding(Function2 factory) {
    super(2);
  }
}
