/*
 * Forwards type, resolver and tag to app.resolution.BindingFactory unchanged; it adds nothing of
 * its own.
 */
package resolution;

import kotlin.reflect.KClass;

/** A name of injection.BindingFactory (the chain is explained there). */
public class BindingFactory<T> extends app.resolution.BindingFactory<T> {
    public BindingFactory(KClass<T> type, resolution.BindingResolver resolver, Object tag) {
        super(type, resolver, tag);
    }
}
