package analytics

/** A screen as analytics name it: its name and its class (the kind of screen, "search" ...). */
fun ScreenName(name: String, klass: String): navigation.Screen = navigation.Screen(name, klass)

/** The screen [name] of the kind [klass], under the name the activities list imports (Screen.named). */
fun navigation.Screen.Companion.named(name: String, klass: String): navigation.Screen = navigation.Screen(name, klass)
