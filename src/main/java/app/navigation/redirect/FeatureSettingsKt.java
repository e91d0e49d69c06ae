/*
 * A static factory class that cannot be instantiated; each call builds a new FeatureSettings for
 * the project, so no instance is shared.
 */
package app.navigation.redirect;

import app.localstorage.ProjectScope;
import app.settings.FeatureSettings;

/** The feature settings scope of a project. */
public final class FeatureSettingsKt {
    private FeatureSettingsKt() {
    }

    public static FeatureSettings featureSettingsOf(ProjectScope project) {
        return new FeatureSettings(project);
    }
}
