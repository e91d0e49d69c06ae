package flags;

/** Stand-in for play-services-measurement's flag supplier (an obfuscated internal of the served library): get() gives the flag set. */
public interface ValueSupplier<T> {
    T get();
}
