/*
 * Adds nothing of its own: the constructor passes the value array unchanged to
 * bindings.ArgumentsHolder.
 */
package app.registration;

/** A name of the container's argument holder, app.dependency.ArgumentsHolder (the chain is explained there). */
public class ArgumentsHolder extends bindings.ArgumentsHolder {
    public ArgumentsHolder(Object[] values) {
        super(values);
    }
}
