package features

/** A name of feature.FeatureResolver, which extends it. */
interface FeatureResolver : dd.FeatureResolver
