/*
 * Three-argument function that ignores its first two arguments and returns the third unchanged.
 * The first must still be a non-null LocalStorageUrlSubstitutor, enforced by the cast and the null
 * check.
 */
package app.localstorage;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueSelector extends Lambda implements Function3 {
  public static final ValueSelector INSTANCE = new ValueSelector();

  @Override
  public Object invoke(Object substitutor, Object container, Object value) {
    Intrinsics.checkNotNullParameter((LocalStorageUrlSubstitutor) substitutor, "<anonymous parameter 0>");
    return value;
  }

  public ValueSelector() {
    super(3);
  }
}
