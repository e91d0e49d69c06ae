/*
 * Takes part in assembly as a module whose register and checkResolver do nothing, so adding or
 * removing it changes no bindings and no checks.
 */
package app.viewcell;

import app.di2.Assembly;
import app.registry.Registrar;
import app.resolver.BindingResolver;

/**
 * The view cells' module, as LorroRenRegistrar adds it. Nothing in the app resolves a view cell
 * binding, so it registers none.
 */
public final class ViewCellModule implements Assembly {
    @Override
    public void register(Registrar registrar) {
    }

    @Override
    public void checkResolver(BindingResolver resolver) {
    }
}
