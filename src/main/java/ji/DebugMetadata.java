/*
 * Runtime retention keeps the annotation visible to reflection. Every member has an empty default,
 * so it can be applied with none of c, f, l or m given.
 */
package ji;

// Stands for the annotation kotlin.coroutines.jvm.internal.DebugMetadata (kotlin-stdlib), which Java cannot extend: the same members, read by nothing here.
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DebugMetadata {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
