package qh;

/** The logger that the root (DateTimeSettings.getPreferences) was made with; app.logging.Logger extends it. */
public interface Preferences extends logging.Logger {
}
