package jvm;

// Stands for kotlin.jvm.internal.Ref.ObjectRef (kotlin-stdlib): a mutable cell shared with a lambda; it never reaches the library.
public final class ObjectRef<T> {
    public T element;
}
