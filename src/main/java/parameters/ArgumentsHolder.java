/*
 * Passes its values on to registration.ArgumentsHolder.
 */
package parameters;

/** A name of the container's argument holder, app.dependency.ArgumentsHolder (the chain is explained there). */
public class ArgumentsHolder extends registration.ArgumentsHolder {
    public ArgumentsHolder(Object[] values) {
        super(values);
    }

    /**
     * The no-argument form passes an empty array, never null.
     */
    public ArgumentsHolder() {
        super(new Object[0]);
    }
}
