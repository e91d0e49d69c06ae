package jvminternal;

// Stands for kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib): the type of the unused marker parameter (always null) of default-argument constructors.
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
