/*
 * Deferred lookup of a `Localizer` from a `Resolver`, used by `JaltaViaAdapter` holders as a
 * `Lazy` initializer so the localizer is resolved on first use.
 */
package app.jaltavia;

import app.util.Resolutions;

import localization.Localizer;

import kotlin.Unit;

import java.util.Arrays;

import lh.ArgumentsHolder;

import nh.Resolver;

import kotlin.jvm.functions.Function0;

import qi.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocalizerProvider extends Lambda implements Function0 {
    public final Resolver $this_resolve;
    public final Object[] $parameters;

    /**
     * Only the resolver and parameter array are kept. The second argument is not stored.
     */
    public LocalizerProvider(Resolver resolver, Object obj, Object[] objArr) {
        super(0);
        this.$this_resolve = resolver;
        this.$parameters = objArr;
    }

    @Override
    public final Object invoke() {
        // The parameters are copied into the `ArgumentsHolder` instead of handing over this
        // object's array.
        Object[] parameters = this.$parameters;
        return Resolutions.unwrap(this.$this_resolve.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(parameters, parameters.length))));
    }
}
