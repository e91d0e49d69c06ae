/*
 * Deferred lookup, like `LocalizerProvider`: on `invoke` it asks its `Resolver` for a `Localizer`.
 * Despite the class name, the resolved type is `Localizer`.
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

public final class ThemeDependencyProvider extends Lambda implements Function0 {
    public final Object[] $parameters;
    public final Resolver $this_resolve;

    /**
     * Only the resolver and parameter array are stored. The middle argument is not kept.
     */
    public ThemeDependencyProvider(Resolver resolver, Object obj, Object[] objArr) {
        super(0);
        this.$this_resolve = resolver;
        this.$parameters = objArr;
    }

    @Override
    public final Object invoke() {
        // Resolves with a copy of the stored parameters, then unwraps the result through
        // `Resolutions`.
        Object[] parameters = this.$parameters;
        return Resolutions.unwrap(this.$this_resolve.resolve(Reflection.getOrCreateKotlinClass(Localizer.class), Unit.INSTANCE, new ArgumentsHolder(Arrays.copyOf(parameters, parameters.length))));
    }
}
