/*
 * A zero-argument function that returns a new Provider named "firebase" on every invoke; Aspects
 * holds it lazily so it runs once there.
 */
package analytics.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseProviderFactory extends Lambda implements Function0 {
  public static final FirebaseProviderFactory INSTANCE = new FirebaseProviderFactory();

  @Override
  public Object invoke() {
    return new Provider("firebase");
  }

  public FirebaseProviderFactory() {
    super(0);
  }
}
