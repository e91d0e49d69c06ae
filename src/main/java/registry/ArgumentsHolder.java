/*
 * Wraps the argument array that a factory reads.
 */
package registry;

import java.util.Arrays;

/**
 * The values handed to a binding's factory; the first name of the chain that ends in the
 * container's own app.dependency.ArgumentsHolder, and the one that holds the values.
 */
public class ArgumentsHolder {
    public final Object[] values;
    /** The same values, under the name some factories read them by. */
    public final Object[] args;

    public ArgumentsHolder(Object[] values) {
        this.values = values;
        // Both fields refer to the caller's array itself, not a copy, so a change to one element
        // shows through both.
        this.args = values;
    }

    @Override
    public String toString() {
        // E.g. values {1, "a"} print as ArgumentsHolder[1, a].
        return "ArgumentsHolder" + Arrays.toString(values);
    }
}
