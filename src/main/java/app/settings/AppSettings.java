package app.settings;

/** A name of the root ServiceLocator hands out (app.datetime.Container). */
public interface AppSettings extends app.datetime.Container, app.core.AnalyticsDataManager {
}
