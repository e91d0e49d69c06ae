package feature

import app.content.ContentRepository

/** A name of feature.FeatureResolver, which extends it. */
interface RedirectionRegistry : ContentRepository
