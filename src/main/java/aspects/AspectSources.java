/*
 * Each source is built once, on the first read of its Lazy, and wraps a provider Lazy; the
 * provider itself is only read when getAspect runs.
 */
package aspects;

import analytics.events.Aspects;
import analytics.events.Provider;

import kotlin.Lazy;

import stdlib.SynchronizedLazy;

/**
 * The aspect sources of the analytics providers, each made on first use: Firebase's is the primary
 * one (the tracking aspect), Quantcast's and Mixpanel's the others.
 */
public final class AspectSources {
    public static final Lazy<AspectSource> primarySource = new SynchronizedLazy<>(() -> of(Aspects.firebaseProvider));
    public static final Lazy<AspectSource> secondarySource = new SynchronizedLazy<>(() -> of(Aspects.quantcastProvider));
    public static final Lazy<AspectSource> tertiarySource = new SynchronizedLazy<>(() -> of(Aspects.mixpanelProvider));

    private AspectSources() {
    }

    private static AspectSource of(Lazy<?> provider) {
        // Every getAspect call asks the provider for an aspect again; a provider value that is not
        // a Provider throws ClassCastException.
        return () -> ((Provider) provider.getValue()).createAspect();
    }
}
