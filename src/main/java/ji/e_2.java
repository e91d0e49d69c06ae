/*
 * The same four members with empty defaults as ji.DebugMetadata, under this name; runtime
 * retention lets reflection read them.
 */
package ji;

// Stands for the annotation kotlin.coroutines.jvm.internal.DebugMetadata (kotlin-stdlib), which Java cannot extend.
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
