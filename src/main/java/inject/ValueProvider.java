package inject;

/** Joins javax.inject.Provider under the name the scoped and instance providers implement. */
public interface ValueProvider<T> extends javax.inject.Provider<T> {
}
