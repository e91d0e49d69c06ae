/*
 * Builds the RecipeSource binding that CoreModule registers: given a resolver, it looks up a
 * Context, an AppConfigProvider and an AppRuntime, each with the Unit qualifier and no arguments.
 * It hands them to ContentSyncFactory.INSTANCE, which constructs a RecipeCollector.
 */
package app.module;

import android.content.Context;

import app.content.manager.AppConfigProvider;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.runtime.AppRuntime;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import qi.j_2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSyncBinding extends j_2 implements Function2 {
  @Override
  public final Object invoke(Object o, Object o1) {
    BindingResolver resolver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(resolver, "$this$null");
    Intrinsics.checkNotNullParameter(args, "it");
    // Java evaluates the three arguments left to right, so Context is resolved first, then
    // AppConfigProvider, then AppRuntime; a failure in one stops the later lookups.
    return ContentSyncFactory.INSTANCE.invoke(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AppConfigProvider.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AppRuntime.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
  }

  public ContentSyncBinding(Function3 factory) {
    super(2);
  }
}
