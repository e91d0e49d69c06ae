package app.localstorage;

import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Defines the storage scope named "@" that holds the installation id.
 */
public final class InstallationStore implements Scope {
  public static final KProperty<Object>[] properties;

  static {
    // properties[0] is the reflected installationId property passed to the delegate on each read.
    properties = new KProperty[]{ReflectionHelpers.reflectProperty(InstallationStore.class, "installationId", "getInstallationId()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
  }

  public final StorageBackend container;

  public final LocalStorageName name;

  public final StoredValueDelegate installationIdProperty;

  /**
   * Every construction makes a new random UUID, which goes to the storage factory only as the
   * default value.
   */
  public InstallationStore(StorageBackend container) {
    this.container = container;
    name = new LocalStorageName("@");
    String defaultId = UUID.randomUUID().toString();
    Intrinsics.checkNotNullExpressionValue(defaultId, "randomUUID().toString()");
    ValueSelector selector = ValueSelector.INSTANCE;
    StorageFactory storageFactory = new StorageFactory(selector, defaultId);
    ScopedKeyFactory keyFactory = ScopedKeyFactory.INSTANCE;
    installationIdProperty = new StoredValueDelegate<>(null, storageFactory, keyFactory);
  }

  @Override
  public LocalStorageName name() {
    return name;
  }

  @Override
  public Scope parent() {
    // Top-level scope with no parent.
    return null;
  }

  @Override
  public StorageBackend storage() {
    return container;
  }

  public final StoredValue<String> getInstallationId() {
    // Index 0 must stay the installationId entry of properties.
    return installationIdProperty.getValue(this, properties[0]);
  }

  /**
   * Keeps the installation id: until it is stored, each store reads a new random one, so the start
   * stores the one it reads.
   */
  public final void initialize() {
    StoredValue<String> installationId = getInstallationId();
    installationId.setValue(installationId.getValue());
  }

  /** The installation id, under the name RequestSigner reads it by. */
  public final StoredValue<String> state() {
    return getInstallationId();
  }
}
