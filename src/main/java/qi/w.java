package qi;

// Stands for kotlin.jvm.internal.Ref.ObjectRef (kotlin-stdlib), whose field element is read as t; it never reaches the library.
public final class w<T> {
    public T t;
}
