package qh;

/** The logger LocaleManager is made with; app.logging.Logger extends it. */
public interface PreferenceStore extends Preferences {
}
