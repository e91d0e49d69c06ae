/*
 * Offers ServiceLocator.container() as a static call under this class's name.
 */
package support;

import app.util.ServiceLocator;

/** A name of ServiceLocator's accessor. */
public final class Locator {
    private Locator() {
    }

    public static ServiceLocator container() {
        return ServiceLocator.container();
    }
}
