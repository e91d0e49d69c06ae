package app.descriptors.model;

/** Joins kotlin-reflect's kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor. */
public interface ClassDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor {
}
