/*
 * Supplies the RequestSigner binding: resolves a LocalStorageUrlSubstitutor and a ContentSource,
 * each with the Unit qualifier and no arguments. It passes them in that order to
 * ProjectTagStoreFactory.INSTANCE, which constructs the signer.
 */
package app.module;

import app.content.manager.ContentSource;
import app.localstorage.LocalStorageUrlSubstitutor;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import app.util.DependencyResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import qi.j_2;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectTagBinding extends j_2 implements Function2 {
  @Override
  public final Object invoke(Object o, Object o1) {
    BindingResolver resolver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(resolver, "$this$null");
    Intrinsics.checkNotNullParameter(args, "it");
    // Arguments are evaluated left to right, so the storage lookup runs before the ContentSource
    // lookup; this order must match the factory's p0 and p1.
    return ProjectTagStoreFactory.INSTANCE.invoke(DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorageUrlSubstitutor.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))), DependencyResolver.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(ContentSource.class), Unit.INSTANCE, new ArgumentsHolder(new Object[0]))));
  }

  public ProjectTagBinding(Function2 factory) {
    super(2);
  }
}
