/*
 * Passes type, resolver and tag up the chain unchanged. Its static get hands a Java call with a
 * default mask to injection.BindingFactory.getDefault with every argument as received.
 */
package inject;

import kotlin.reflect.KClass;

/** A name of injection.BindingFactory (the chain is explained there). */
public class BindingFactory<T> extends resolution.BindingFactory<T> {
    public BindingFactory(KClass<T> type, resolution.BindingResolver resolver, Object tag) {
        super(type, resolver, tag);
    }

    /** The call with its defaults, as Java makes it (see injection.BindingFactory.getDefault). */
    public static <T> T get(injection.BindingFactory<T> factory, Object[] params, Object tag, int mask) {
        return injection.BindingFactory.getDefault(factory, params, tag, mask);
    }
}
