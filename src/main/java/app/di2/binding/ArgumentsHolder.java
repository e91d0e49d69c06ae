/*
 * A link in the argument-holder chain that takes an array of values and passes it up unchanged.
 */
package app.di2.binding;

/** A name of the container's argument holder, app.dependency.ArgumentsHolder (the chain is explained there). */
public class ArgumentsHolder extends binding.ArgumentsHolder {
    public ArgumentsHolder(Object[] values) {
        super(values);
    }
}
