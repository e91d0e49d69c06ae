/*
 * Holds the four objects handed to its constructor: the d_2 app, a FirebaseInstallationsApi, and
 * Firebase providers of h_2 and TransportFactory. PerfProviderFactory and SessionProviderFactory
 * read these fields to answer get calls by switch id.
 */
package app.perf.injection;

import b5.d_2;

import b7.h_2;

import com.google.firebase.installations.FirebaseInstallationsApi;

import com.google.android.datatransport.TransportFactory;

import com.google.firebase.inject.Provider;

public class PerfComponent {
  public final d_2 app;
  public final FirebaseInstallationsApi settings;
  public final Provider<h_2> sessionProvider;

  public final Provider<TransportFactory> remoteConfigProvider;

  public PerfComponent(
      d_2 app,
      FirebaseInstallationsApi settings,
      Provider<h_2> sessionProvider,
      Provider<TransportFactory> remoteConfigProvider) {
    this.app = app;
    this.settings = settings;
    this.sessionProvider = sessionProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }
}
