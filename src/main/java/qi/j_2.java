/*
 * Keeps the arity given at construction and returns it from getArity; the value is final and not
 * checked.
 */
package qi;

// Stands for kotlin.jvm.internal.Lambda (kotlin-stdlib). Java can't extend the real class and also implement a
// parameterized FunctionN (the real one inherits Function raw), so this base keeps the arity itself; the
// subclasses implement the FunctionN interface that the library calls.
public abstract class j_2 implements java.io.Serializable {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
