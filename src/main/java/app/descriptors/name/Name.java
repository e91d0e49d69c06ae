/*
 * Wraps a kotlin-reflect Name; equality, hash and text come from the wrapped value, so two
 * wrappers of equal names are interchangeable as keys.
 */
package app.descriptors.name;

/** Holds a kotlin-reflect Name (kotlin.reflect.jvm.internal.impl.name.Name, a final class). */
public final class Name {
    public final kotlin.reflect.jvm.internal.impl.name.Name name;

    public Name(kotlin.reflect.jvm.internal.impl.name.Name name) {
        this.name = name;
    }

    /**
     * Wrappers match when their inner Names are equal, even if they are different objects.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Name && name.equals(((Name) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
