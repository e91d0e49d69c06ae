/*
 * Keeps one lazily built Provider per analytics backend: each factory runs on the first getValue
 * and its result is then shared. primaryProvider is the same Lazy object as firebaseProvider, so
 * both yield one Provider instance.
 */
package analytics.events;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class Aspects {
  public static final Lazy firebaseProvider = LazyKt.lazy(FirebaseProviderFactory.INSTANCE);
  public static final Lazy quantcastProvider = LazyKt.lazy(QuantcastProviderFactory.INSTANCE);
  public static final Lazy mixpanelProvider = LazyKt.lazy(MixpanelProviderFactory.INSTANCE);
  public static final Lazy defaultProvider = LazyKt.lazy(DefaultProviderFactory.INSTANCE);
  /** The provider whose aspect is the services' tracking aspect: Firebase's. */
  public static final Lazy primaryProvider = firebaseProvider;
}
