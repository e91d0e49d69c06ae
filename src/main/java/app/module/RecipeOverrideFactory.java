/*
 * Builds a ContextCoreRecipe from a Context and a CoreConfigSource supplied by
 * RecipeOverrideBinding.
 */
package app.module;

import android.content.Context;

import app.core.ContextCoreRecipe;
import app.core.CoreConfigSource;
import kotlin.jvm.functions.Function2;
import qi.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeOverrideFactory extends i_2 implements Function2 {
  /**
   * Stateless shared instance that RecipeOverrideBinding calls directly.
   */
  public static final RecipeOverrideFactory INSTANCE = new RecipeOverrideFactory();

  public RecipeOverrideFactory() {
    super(2, ContextCoreRecipe.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Context context = (Context) o;
    CoreConfigSource configSource = (CoreConfigSource) o1;
    // Both arguments are null-checked before construction; a null Context fails first, naming p0.
    Intrinsics.checkNotNullParameter(context, "p0");
    Intrinsics.checkNotNullParameter(configSource, "p1");
    return new ContextCoreRecipe(context, configSource);
  }
}
