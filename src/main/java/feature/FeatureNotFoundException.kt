package feature

import com.allevan.lorroren.navigation.feature.info.FeatureKey

/** Thrown when no Feature is bound under the key a FeatureInfo names. */
class FeatureNotFoundException(val key: FeatureKey) : RuntimeException("No feature is registered for $key")
