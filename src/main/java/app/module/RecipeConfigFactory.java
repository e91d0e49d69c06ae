/*
 * Wraps a CoreConfigSource in a new CoreRecipe; RecipeConfigBinding resolves the source and calls
 * the shared INSTANCE.
 */
package app.module;

import app.core.CoreConfigSource;
import app.core.CoreRecipe;
import kotlin.jvm.functions.Function1;
import qi.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeConfigFactory extends i_2 implements Function1 {
  public static final RecipeConfigFactory INSTANCE = new RecipeConfigFactory();

  public RecipeConfigFactory() {
    super(1, CoreRecipe.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
  }

  @Override
  public final Object invoke(Object o) {
    CoreConfigSource configSource = (CoreConfigSource) o;
    // A null source fails here, naming p0, before CoreRecipe is constructed.
    Intrinsics.checkNotNullParameter(configSource, "p0");
    return new CoreRecipe(configSource);
  }
}
