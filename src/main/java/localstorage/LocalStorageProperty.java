/*
 * Read and write access to one stored value of type T.
 */
package localstorage;

/** A stored value as its scope hands it out; app.localstorage.StoredValue is the one kind there is. */
public interface LocalStorageProperty<T> {
    T getValue();

    void setValue(T value);
}
