/*
 * The most derived argument holder in the chain, so it passes as every holder type, and any holder
 * can be turned into it.
 */
package app.dependency;

/**
 * The argument holder the container hands to factories.
 *
 * <p>Callers build it under many names, and each factory casts it to the name it was written
 * with. The names form one chain of subclasses, from registry.ArgumentsHolder (which holds the
 * values) down to this class, so a holder of this class is an instance of every name; the
 * resolver turns whatever holder it is given into one of these (see {@link #of}).
 */
public class ArgumentsHolder extends parameters.ParameterList {
    public ArgumentsHolder(Object... values) {
        super(values);
    }

    /** The same values in a holder of this class, which every factory accepts. */
    public static ArgumentsHolder of(registry.ArgumentsHolder holder) {
        // A holder already of this class is returned as is; any other holder is wrapped anew
        // around its values.
        return holder instanceof ArgumentsHolder ? (ArgumentsHolder) holder : new ArgumentsHolder(holder.values);
    }
}
