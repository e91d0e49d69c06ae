package app.localstorage;

import app.storage.StringStorageWriter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScopedKeyFactory extends Lambda implements Function2 {
  public static final ScopedKeyFactory INSTANCE = new ScopedKeyFactory();

  @Override
  public Object invoke(Object o, Object o1) {
    PropertyOwnerKey key = (PropertyOwnerKey) o;
    StorageBackend container = (StorageBackend) o1;
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    // The arguments arrive as (key, container), but StringStorageWriter takes them as (container, key). Keep
    // both sides in step when changing either.
    return new StringStorageWriter(container, (StorageKey) key);
  }

  public ScopedKeyFactory() {
    super(2);
  }
}
