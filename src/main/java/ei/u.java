/*
 * t_3 is a raw, read-only empty Map; putting into it throws UnsupportedOperationException.
 */
package ei;

import java.util.Map;

// Joins kotlin.collections.EmptyMap (kotlin-stdlib): t_3 = the one empty map.
public final class u {
    public static final Map t_3 = kotlin.collections.MapsKt.emptyMap();

    private u() {
    }
}
