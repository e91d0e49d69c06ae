/*
 * Supplies one shared Component.Marker instance that carries no state.
 */
package app.defaults2;

import shared.Component;

public final class DefaultHolder implements Component.Marker {

    /** Shared instance. */
    public static final Component.Marker INSTANCE = new DefaultHolder();

}
