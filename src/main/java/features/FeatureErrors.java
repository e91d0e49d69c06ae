/*
 * Puts the unchecked exceptions of feature building under one base, FeatureException, so callers
 * can catch them all at once.
 */
package features;

import kotlinx.serialization.json.JsonElement;

/** Why a feature could not be built from its params. */
public class FeatureErrors {
    /**
     * Protected: code outside the package can reach it only from a subclass.
     */
    protected FeatureErrors() {
    }

    /**
     * Unchecked, so the feature methods that throw it need not declare it.
     */
    public static class FeatureException extends RuntimeException {
        public FeatureException(String message) {
            super(message);
        }
    }

    /** The FeatureInfo carried no params and the feature needs them. */
    public static final class MissingParams extends FeatureException {
        public MissingParams() {
            super("The feature needs params and none were given");
        }
    }

    /** The params did not decode, or the fragment could not be built from them. */
    public static final class ParseFailed extends FeatureException {
        /**
         * The JSON that failed, also in the message; the underlying cause is not attached.
         */
        public final JsonElement params;

        public ParseFailed(JsonElement params) {
            super("Couldn't parse the feature params " + params);
            this.params = params;
        }
    }

    /** The decoded params are not usable; the message describes them. */
    public static final class ParamsException extends FeatureException {
        public ParamsException(String description) {
            super("Invalid feature params: " + description);
        }
    }
}
