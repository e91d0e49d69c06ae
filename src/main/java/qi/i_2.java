/*
 * Holds what a function reference names and bases equality, hashing and text on it. All four
 * constructors end in the full one, with missing parts null; flags is taken but not stored.
 */
package qi;

// Stands for kotlin.jvm.internal.FunctionReference(Impl) (kotlin-stdlib). Java can't extend the real class and
// also implement a parameterized FunctionN (the real one inherits Function raw), so this base keeps what the
// reference names; two references are equal when they name the same function of the same receiver.
public abstract class i_2 implements java.io.Serializable {
    public final int arity;
    public final Object receiver;
    /** The receiver again, under the name the minified references read. */
    public final Object u;
    public final Class owner;
    public final String name;
    public final String signature;

    public i_2(int arity) {
        this(arity, null, null, null, null, 0);
    }

    public i_2(int arity, Object receiver) {
        this(arity, receiver, null, null, null, 0);
    }

    public i_2(int arity, Class owner, String name, String signature, int flags) {
        this(arity, null, owner, name, signature, flags);
    }

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.u = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    public int getArity() {
        return arity;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        // With no name, only the same instance is equal, and hashCode and toString fall back to
        // Object's.
        if (!(other instanceof i_2) || name == null) return false;
        i_2 that = (i_2) other;
        // Any i_2 subclass counts, so a FunctionReference and a FunctionReferenceImpl that name
        // one function of one receiver are equal; the same method on two receivers is not.
        return name.equals(that.name) && java.util.Objects.equals(signature, that.signature)
                && java.util.Objects.equals(owner, that.owner) && java.util.Objects.equals(receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        // The receiver is left out of the hash, so equal references always hash alike, while one
        // function on two receivers shares a hash yet is unequal.
        return name == null ? super.hashCode() : java.util.Objects.hash(owner, name, signature);
    }

    @Override
    public String toString() {
        // A reference named run prints as "function run".
        return name == null ? super.toString() : "function " + name;
    }
}
