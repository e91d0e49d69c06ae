package app.descriptors.model;

/** Joins kotlin-reflect's kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor. */
public interface ConstructorDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor {
}
