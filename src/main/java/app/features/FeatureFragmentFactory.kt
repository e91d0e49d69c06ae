package app.features

import app.content.ContentRepository

/** A name of feature.FeatureResolver, which extends it. */
interface FeatureFragmentFactory : ContentRepository
