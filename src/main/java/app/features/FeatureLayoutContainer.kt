package app.features

/** A FeatureLayoutFragment under the name the root view's listener knows it by. */
open class FeatureLayoutContainer : FeatureLayoutFragment()
