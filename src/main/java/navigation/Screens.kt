@file:JvmName("Screens")

package navigation

/** The screen [name] of the kind [klass], as the screens' trackings build it. */
fun Screen.Companion.create(name: String, klass: String): Screen = Screen(name, klass)
