/*
 * Passes the arity unchanged to qi.j_2, for subclasses under this name.
 */
package jvminternal;

// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib); see qi.j_2.
public abstract class Lambda extends qi.j_2 {
    public Lambda(int arity) {
        super(arity);
    }
}
