/*
 * Empty abstract type exposing one static Companion instance, whose constructor does nothing.
 */
package app.json;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class JsonFormat {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
