package app.features

/** The feature layout host the root feature is shown in, under the main activity's container. */
class RootFeatures : FeatureLayoutContainer()
