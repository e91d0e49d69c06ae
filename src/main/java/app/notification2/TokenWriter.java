/*
 * Stores a token string in a StorageBackend under a fixed key by serializing it with the Json
 * bound under the name "localStorage". TokenReaderFactory creates one per key and backend.
 */
package app.notification2;

import app.localstorage.PropertyOwnerKey;
import app.localstorage.StorageBackend;
import app.assets.SerializationHelper;
import app.util.DependencyResolver;
import arguments.ArgumentsHolder;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.StringFormat;
import qi.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import app.util.ServiceLocator;

public final class TokenWriter extends Lambda implements Function1 {
  public final StorageBackend container;

  public final PropertyOwnerKey key;

  public TokenWriter(StorageBackend storageBackend, PropertyOwnerKey propertyOwnerKey) {
    super(1);
    container = storageBackend;
    key = propertyOwnerKey;
  }

  /**
   * Each call resolves the Json again and hands the string, String.class, the serializers module,
   * the backend and the key to SerializationHelper.writeSerialized; the result is always Unit.
   */
  @Override // kotlin.jvm.functions.Function1
  public Object invoke(Object str) {
    StringFormat format = (StringFormat) DependencyResolver.requireResolved(ServiceLocator.getResolver()
        .resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ArgumentsHolder(new Object[0])));
    SerializationHelper.writeSerialized(String.class, format.getSerializersModule(), format,
        str, container, key);
    return Unit.INSTANCE;
  }
}
