package metrics.aggregate;

/** A name of MetricsLabels, which implements it: the tab bar's view model holds the labels by this name. */
public interface SessionStore {
}
