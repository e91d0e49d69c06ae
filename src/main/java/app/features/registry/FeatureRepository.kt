package app.features.registry

import app.content.ContentRepository

/** A name of feature.FeatureResolver, which extends it; FeatureModule binds the resolver under it. */
interface FeatureRepository : ContentRepository
