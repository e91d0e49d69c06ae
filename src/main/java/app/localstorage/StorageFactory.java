package app.localstorage;

import app.storage.StringLoader;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a StringLoader for a key in a container. It always uses ValueSelector and the default
 * given at construction.
 */
public final class StorageFactory extends Lambda implements Function2 {
  public final Object defaultValue;

  @Override
  public Object invoke(Object o, Object o1) {
    PropertyOwnerKey key = (PropertyOwnerKey) o;
    StorageBackend container = (StorageBackend) o1;
    // Both key and container must be non-null.
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(container, "container");
    return new StringLoader((StorageKey) key, container, ValueSelector.INSTANCE, defaultValue);
  }

  public StorageFactory(Function3 filter, Object defaultValue) {
    super(2);
    this.defaultValue = defaultValue;
  }
}
