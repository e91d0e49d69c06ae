/*
 * Passes the values array unchanged to args.ArgumentsHolder and adds nothing else.
 */
package lh;

/** A name of the container's argument holder, app.dependency.ArgumentsHolder (the chain is explained there). */
public class a_2 extends args.ArgumentsHolder {
    public a_2(Object[] values) {
        super(values);
    }
}
