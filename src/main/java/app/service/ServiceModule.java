/*
 * Delegates both Assembly calls to one session.ServiceModule made with this wrapper, so its
 * bindings are registered and checked exactly as that module defines them.
 */
package app.service;

import app.di2.Assembly;
import app.registry.Registrar;
import app.resolver.BindingResolver;

/** session.ServiceModule under the name CoreModule includes it by; it hands every call on. */
public final class ServiceModule implements Assembly {
    private final session.ServiceModule module = new session.ServiceModule();

    @Override
    public void checkResolver(BindingResolver resolver) {
        module.checkResolver(resolver);
    }

    @Override
    public void register(Registrar registrar) {
        module.register(registrar);
    }
}
