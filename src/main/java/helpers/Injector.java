/*
 * Returns whatever ServiceLocator.resolver() gives, so Java code reaches it through one static
 * call.
 */
package helpers;

import app.util.ServiceLocator;

/** A name of ServiceLocator's accessor. */
public final class Injector {
    private Injector() {
    }

    public static ServiceLocator resolver() {
        return ServiceLocator.resolver();
    }
}
