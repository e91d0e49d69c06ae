/*
 * A zero-argument function that returns a new Provider named "quantcast" on every invoke; Aspects
 * holds it lazily, so there it runs only once.
 */
package analytics.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QuantcastProviderFactory extends Lambda implements Function0 {
  public static final QuantcastProviderFactory INSTANCE = new QuantcastProviderFactory();

  @Override
  public Object invoke() {
    return new Provider("quantcast");
  }

  public QuantcastProviderFactory() {
    super(0);
  }
}
