package app.core;

/** A name of the root ServiceLocator hands out, as the card ad's tap tracks its events through it. */
public interface AnalyticsDataManager extends app.datetime.DateTimeSettings {
}
