/*
 * A zero-argument function that returns a new Provider named "mixpanel" on every invoke; Aspects
 * holds it lazily so it runs once there.
 */
package analytics.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MixpanelProviderFactory extends Lambda implements Function0 {
  public static final MixpanelProviderFactory INSTANCE = new MixpanelProviderFactory();

  @Override
  public Object invoke() {
    return new Provider("mixpanel");
  }

  public MixpanelProviderFactory() {
    super(0);
  }
}
