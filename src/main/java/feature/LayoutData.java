/*
 * Has no instances; it only nests InvalidParametersException, a FeatureException that keeps the
 * offending params and builds their text into its message.
 */
package feature;

import features.FeatureErrors;

import kotlinx.serialization.json.JsonElement;

/** The errors of a feature's layout data. */
public final class LayoutData {
    private LayoutData() {
    }

    /** The params decode but name nothing the feature can show (an editorial page with no file). */
    public static final class InvalidParametersException extends FeatureErrors.FeatureException {
        public final JsonElement params;

        public InvalidParametersException(JsonElement params) {
            super("Invalid parameters: " + params);
            this.params = params;
        }
    }
}
