/*
 * Turns a Context, an AppConfigProvider and an AppRuntime into a new RecipeCollector;
 * ContentSyncBinding resolves those three values and passes them in.
 */
package app.module;

import android.content.Context;

import app.content.manager.AppConfigProvider;
import app.recipes.RecipeCollector;
import app.runtime.AppRuntime;
import kotlin.jvm.functions.Function3;
import qi.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ContentSyncFactory extends i_2 implements Function3 {
  /**
   * Shared stateless instance; ContentSyncBinding calls this one directly.
   */
  public static final ContentSyncFactory INSTANCE = new ContentSyncFactory();

  public ContentSyncFactory() {
    super(3, RecipeCollector.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/content/manager/ContentManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
  }

  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    Context context = (Context) o;
    AppConfigProvider configProvider = (AppConfigProvider) o1;
    AppRuntime runtime = (AppRuntime) o2;
    // Each cast argument is checked for null before the constructor runs, so a missing dependency
    // fails here with an exception naming p0, p1 or p2.
    Intrinsics.checkNotNullParameter(context, "p0");
    Intrinsics.checkNotNullParameter(configProvider, "p1");
    Intrinsics.checkNotNullParameter(runtime, "p2");
    return new RecipeCollector(context, configProvider, runtime);
  }
}
