/*
 * Wraps app.features.FeatureModule: each wrapper creates one instance and forwards checkResolver
 * and register to it unchanged, so registering through either gives the same bindings.
 */
package app.feature;

import app.di2.Assembly;
import app.registry.Registrar;
import app.resolver.BindingResolver;

/** app.features.FeatureModule under the name CoreModule includes it by; it hands every call on. */
public final class FeatureModule implements Assembly {
    private final app.features.FeatureModule module = new app.features.FeatureModule();

    @Override
    public void checkResolver(BindingResolver resolver) {
        module.checkResolver(resolver);
    }

    @Override
    public void register(Registrar registrar) {
        module.register(registrar);
    }
}
