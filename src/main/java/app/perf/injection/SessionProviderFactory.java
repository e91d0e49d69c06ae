/*
 * A javax Provider whose switchId chooses the result of get. Id 0 gives the component's d_2 app,
 * id 1 its h_2 provider, and any other id gives SessionManager.getInstance(). Each branch rejects
 * null with a NullPointerException carrying the message shown.
 */
package app.perf.injection;

import b5.d_2;

import b7.h_2;

import com.google.firebase.perf.session.SessionManager;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionProviderFactory implements Provider {
  public final int switchId;
  public final PerfComponent module;

  public SessionProviderFactory(PerfComponent module, int switchId) {
    this.switchId = switchId;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (switchId) {
      case 0:
        {
          d_2 app = module.app;
          Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
          return app;
        }
      case 1:
        {
          com.google.firebase.inject.Provider<h_2> sessionProvider = module.sessionProvider;
          Objects.requireNonNull(sessionProvider, "Cannot return null from a non-@Nullable @Provides method");
          return sessionProvider;
        }
      // Any id except 0 and 1 falls through to the SessionManager singleton.
      default:
        {
          SessionManager instance = SessionManager.getInstance();
          Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method");
          return instance;
        }
    }
  }
}
