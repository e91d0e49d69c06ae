/*
 * A zero-argument function that returns a new Provider named "default" on every invoke; Aspects
 * wraps it in a lazy so it runs once there.
 */
package analytics.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProviderFactory extends Lambda implements Function0 {
  public static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

  @Override
  public Object invoke() {
    return new Provider("default");
  }

  public DefaultProviderFactory() {
    super(0);
  }
}
