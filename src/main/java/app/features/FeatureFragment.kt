package app.features

/** A fragment that shows features; the main activity publishes the one it restores as the current fragment. */
interface FeatureFragment
