/*
 * Builds a ConfiguredZoneProvider from a CoreConfigSource; RecipeBinding resolves the source, and
 * CoreModule serves the result as ZoneProvider.
 */
package app.module;

import app.core.CoreConfigSource;
import app.timezone.ConfiguredZoneProvider;
import kotlin.jvm.functions.Function1;
import qi.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeFactory extends i_2 implements Function1 {
  public static final RecipeFactory INSTANCE = new RecipeFactory();

  public RecipeFactory() {
    super(1, ConfiguredZoneProvider.class, "<init>", "<init>(Lcom/allevan/core/recipe/CoreConfigurationHolder;)V", 0);
  }

  @Override
  public final Object invoke(Object o) {
    CoreConfigSource configSource = (CoreConfigSource) o;
    // A null source fails here with an exception naming p0, so the constructor never receives
    // null.
    Intrinsics.checkNotNullParameter(configSource, "p0");
    return new ConfiguredZoneProvider(configSource);
  }
}
