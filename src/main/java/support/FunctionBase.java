/*
 * Declares an abstract base whose constructor passes a function arity on to qi.j_2.
 */
package support;

// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib); see qi.j_2.
public abstract class FunctionBase extends qi.j_2 {
    public FunctionBase(int arity) {
        super(arity);
    }
}
