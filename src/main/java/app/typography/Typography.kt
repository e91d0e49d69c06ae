/*
 * Holds the reminders' text styles as a static field and the schedule toggle's styles inside one
 * shared instance; each TextStyles is built once from its key path.
 */
package app.typography

import app.textstyle.TextStyles

/** The text styles of the reminders ([textStyles]) and the schedule's filter toggle, by key path. */
class Typography private constructor() {
    val filtering = Filtering()

    class Filtering {
        val toggle = TextStyles(listOf("schedule", "filtering", "toggle"))
    }

    companion object {
        @JvmField
        val textStyles = TextStyles(listOf("reminders"))

        @JvmStatic
        val current = Typography()
    }
}
