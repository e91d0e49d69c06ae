/*
 * Shared no-argument function that asks ScopeFactory for a scope built from the current
 * ServiceLocator on every call; it keeps no cached result.
 */
package app.widget;

import app.scope.ScopeFactory;
import app.util.ServiceLocator;

import qi.j_2;

public final class DefaultScopeProvider extends j_2 implements kotlin.jvm.functions.Function0 {
    public static final DefaultScopeProvider INSTANCE = new DefaultScopeProvider();

    public DefaultScopeProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ScopeFactory.create(ServiceLocator.current());
    }
}
