/*
 * Abstract throwable whose message is fixed at construction and returned by getMessage; the two
 * nested subclasses build that text from a malformed match string or from a missing substitution
 * key.
 */
package app.json;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class JsonException extends Throwable {

    public final String message;

    public static final class MalformedMatchException extends JsonException {
        public MalformedMatchException(String match) {
            super("Malformed match \"" + match + "\"", null);
        }
    }

    public static final class MissingSubstitutionException extends JsonException {
        public MissingSubstitutionException(String key) {
            super("Missing substitute for key \"" + key + "\"", null);
        }
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public JsonException(String message, DefaultConstructorMarker defaultConstructorMarker) {
        this.message = message;
    }
}
