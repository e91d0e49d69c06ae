package navigator

/** A name of navigation.Navigator; NavigatorImpl implements it, and FeatureModule binds it. */
interface Navigator : navigation.Navigator
