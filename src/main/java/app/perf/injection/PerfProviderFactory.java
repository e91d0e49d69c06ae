/*
 * A javax Provider whose fixed switchId picks the object get returns. Case 0 returns p6.a_2.e(),
 * case 1 the component's FirebaseInstallationsApi, and case 2 the RemoteConfigManager singleton.
 * Any other id returns the TransportFactory provider. Every branch throws NullPointerException
 * with the same message when the value is null.
 */
package app.perf.injection;

import com.google.firebase.perf.config.RemoteConfigManager;

import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.Objects;

import javax.inject.Provider;

import com.google.android.datatransport.TransportFactory;

public final class PerfProviderFactory implements Provider {
  public final int switchId;
  public final PerfComponent module;

  public PerfProviderFactory(PerfComponent module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (switchId) {
      case 0:
        {
          // p6.a_2.e() is called again on every get; nothing is cached in this class.
          p6.a_2 config = p6.a_2.e();
          Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
          return config;
        }
      case 1:
        {
          FirebaseInstallationsApi settings = module.settings;
          Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
          return settings;
        }
      case 2:
        {
          RemoteConfigManager instance = RemoteConfigManager.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
      // Every switchId other than 0, 1 and 2, including negative ones, lands here.
      default:
        {
          com.google.firebase.inject.Provider<TransportFactory> remoteConfigProvider = module.remoteConfigProvider;
          Objects.requireNonNull(remoteConfigProvider, "Cannot return null from a non-@Nullable @Provides method");
          return remoteConfigProvider;
        }
    }
  }
}
