/*
 * Wraps a kotlin-reflect ClassId; equality, hash and text all come from the wrapped value, so two
 * wrappers of equal ids are interchangeable as keys.
 */
package app.descriptors.name;

/** Holds a kotlin-reflect ClassId (kotlin.reflect.jvm.internal.impl.name.ClassId, a final class). */
public final class ClassId {
    public final kotlin.reflect.jvm.internal.impl.name.ClassId classId;

    public ClassId(kotlin.reflect.jvm.internal.impl.name.ClassId classId) {
        this.classId = classId;
    }

    /**
     * Wrappers match when their inner ClassIds are equal, even if they are different objects.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ClassId && classId.equals(((ClassId) other).classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }

    @Override
    public String toString() {
        return classId.toString();
    }
}
