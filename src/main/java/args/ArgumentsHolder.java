/*
 * Passes the values array unchanged to app.di.ArgumentsHolder and adds no members.
 */
package args;

/** A name of the container's argument holder, app.dependency.ArgumentsHolder (the chain is explained there). */
public class ArgumentsHolder extends app.di.ArgumentsHolder {
    public ArgumentsHolder(Object[] values) {
        super(values);
    }
}
