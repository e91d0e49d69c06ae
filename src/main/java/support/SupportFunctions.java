/*
 * Static forwarders: one finds a child view by id under a root view, and the other builds a map
 * from a single pair.
 */
package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** R8-merged statics: androidx.viewbinding.ViewBindings.findChildViewById and kotlin.collections.MapsKt.mapOf (named listOf here: a map of one pair). */
public final class SupportFunctions {
    private SupportFunctions() {
    }

    public static View findChildViewById(View rootView, int id) {
        // Returns null when no view under rootView has that id.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <K, V> Map<K, V> listOf(Pair<? extends K, ? extends V> pair) {
        // Example: the pair ("a", 1) gives the one-entry map {a=1}.
        return MapsKt.mapOf(pair);
    }
}
