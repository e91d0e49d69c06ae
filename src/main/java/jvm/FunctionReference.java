/*
 * Gives qi.i_2's four constructor shapes under this name for subclasses to extend. Each passes
 * arity, receiver, owner, name, signature and flags through unchanged, in the same order.
 */
package jvm;

// Stands for kotlin.jvm.internal.FunctionReference (kotlin-stdlib); see qi.i_2.
public abstract class FunctionReference extends qi.i_2 {
    public FunctionReference(int arity) {
        super(arity);
    }

    public FunctionReference(int arity, Object receiver) {
        super(arity, receiver);
    }

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
