package app.perf.injection;

import b5.d_2;

import b7.h_2;

import app.installid.e_2;

import x1.g_2;

import f6.b_2;

/**
 * Holds the values the perf provider factories return; each field is handed out as is, never
 * copied.
 */
public class PerfComponent {
  public final d_2 app;
  public final e_2 settings;
  public final b_2<h_2> sessionProvider;

  public final b_2<g_2> remoteConfigProvider;

  public PerfComponent(
      d_2 app,
      e_2 settings,
      b_2<h_2> sessionProvider,
      b_2<g_2> remoteConfigProvider) {
    this.app = app;
    this.settings = settings;
    this.sessionProvider = sessionProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }
}
