package app.descriptors.model;

/** Joins kotlin-reflect's kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor. */
public interface FunctionDescriptor extends kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor {
}
