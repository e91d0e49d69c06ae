/*
 * Creates a fresh CoreConfigSource and ignores both the resolver and the arguments. CoreModule
 * registers it as the SINGLETON binding for CoreConfigSource, which RecipeBinding,
 * RecipeConfigBinding and RecipeOverrideBinding then resolve.
 */
package app.module;

import app.core.CoreConfigSource;
import app.registry.ArgumentsHolder;
import app.resolver.BindingResolver;
import kotlin.jvm.functions.Function2;
import qi.j_2;
import kotlin.jvm.internal.Intrinsics;

public final class CoreConfigHolderFactory extends j_2 implements Function2 {
  /**
   * Stateless shared instance passed to registrar.bind.
   */
  public static final CoreConfigHolderFactory INSTANCE = new CoreConfigHolderFactory();

  public CoreConfigHolderFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    BindingResolver receiver = (BindingResolver) o;
    ArgumentsHolder args = (ArgumentsHolder) o1;
    Intrinsics.checkNotNullParameter(receiver, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter(args, "it");
    return new CoreConfigSource();
  }
}
