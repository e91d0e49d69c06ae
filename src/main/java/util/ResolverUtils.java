/*
 * Unwraps a resolution through DependencyResolver; T is whatever the caller's context infers,
 * unchecked.
 */
package util;

import app.util.DependencyResolver;

/** A name of DependencyResolver's unwrap. */
public final class ResolverUtils {
    private ResolverUtils() {
    }

    public static <T> T resolve(Object resolution) {
        return DependencyResolver.unwrap(resolution);
    }
}
