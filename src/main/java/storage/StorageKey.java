package storage;

/** Joins kotlin.Unit: the default qualifier of a binding, under the name the widget collection feature passes it by. */
public final class StorageKey {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private StorageKey() {
    }
}
