/*
 * Contract for modules that add bindings to a Registrar and check a resolver.
 */
package app.di2;

import app.registry.Registrar;
import app.resolver.BindingResolver;

public interface Assembly {
    void checkResolver(BindingResolver resolver);

    void register(Registrar container);
}
