/*
 * Only a private constructor, so no other class can create one.
 */
package a1;

// Stands for kotlin.jvm.internal.DefaultConstructorMarker (kotlin-stdlib): the type of the unused marker parameter (always null).
public final class c_2 {
    private c_2() {
    }
}
