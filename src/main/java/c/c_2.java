/*
 * t passes the resolution to DependencyResolver.unwrap and returns its result as the caller's T.
 */
package c;

// Joins R8-merged statics: t = the container's unwrap of a resolution (app.util.DependencyResolver.unwrap).
public final class c_2 {
    private c_2() {
    }

    public static <T> T t(Object resolution) { return app.util.DependencyResolver.unwrap(resolution); }
}
