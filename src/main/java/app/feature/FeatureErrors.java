/*
 * Extends features.FeatureErrors; its private constructor keeps it from being instantiated.
 */
package app.feature;

/** A name of features.FeatureErrors; the error classes are the ones it holds. */
public final class FeatureErrors extends features.FeatureErrors {
    private FeatureErrors() {
    }
}
