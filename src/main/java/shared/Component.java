package shared;

/** A part of the program; its Marker is the type that a part's shared instance carries. */
public interface Component {
    /** Marks a shared instance (app.defaults2.DefaultHolder.INSTANCE). */
    interface Marker {
    }
}
