/*
 * Wraps a kotlin-reflect KotlinType for its text; equals is not overridden, so two wrappers are
 * equal only when they are the same object.
 */
package app.descriptors.type;

/** Holds a kotlin-reflect KotlinType (kotlin.reflect.jvm.internal.impl.types.KotlinType, which cannot be subclassed). */
public class KotlinType {
    public final kotlin.reflect.jvm.internal.impl.types.KotlinType type;

    public KotlinType(kotlin.reflect.jvm.internal.impl.types.KotlinType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
