/*
 * Throws IllegalStateException naming the key when the resolution's value is null.
 */
package app.util;


/** A name of DependencyResolver's unwrap. */
public final class Resolutions {
    private Resolutions() {
    }

    public static <T> T unwrap(Object resolution) {
        return DependencyResolver.unwrap(resolution);
    }
}
