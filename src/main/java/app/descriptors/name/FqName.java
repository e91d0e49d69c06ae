/*
 * Wraps a kotlin-reflect FqName; equality, hash and text all come from the wrapped value, so two
 * wrappers of equal names are interchangeable as keys.
 */
package app.descriptors.name;

/** Holds a kotlin-reflect FqName (kotlin.reflect.jvm.internal.impl.name.FqName, a final class). */
public final class FqName {
    public final kotlin.reflect.jvm.internal.impl.name.FqName fqName;

    public FqName(kotlin.reflect.jvm.internal.impl.name.FqName fqName) {
        this.fqName = fqName;
    }

    /**
     * Wrappers match when their inner FqNames are equal, even if they are different objects.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof FqName && fqName.equals(((FqName) other).fqName);
    }

    @Override
    public int hashCode() {
        return fqName.hashCode();
    }

    @Override
    public String toString() {
        return fqName.toString();
    }
}
