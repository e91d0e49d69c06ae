/*
 * Takes its values as varargs and hands the array to lh.a_2.
 */
package parameters;

/** A name of the container's argument holder, app.dependency.ArgumentsHolder (the chain is explained there). */
public class ParameterList extends lh.a_2 {
    public ParameterList(Object... values) {
        super(values);
    }
}
