/*
 * Same four constructors as FunctionReference, also over qi.i_2; neither type is an instance of
 * the other.
 */
package qi;

// Stands for kotlin.jvm.internal.FunctionReferenceImpl (kotlin-stdlib); see qi.i_2.
public abstract class FunctionReferenceImpl extends qi.i_2 {
    /**
     * A reference built with no name is equal only to itself, by i_2's equals.
     */
    public FunctionReferenceImpl(int arity) {
        super(arity);
    }

    public FunctionReferenceImpl(int arity, Object receiver) {
        super(arity, receiver);
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
