package typography

import textstyle.TextStyleFamily

/** The text styles of the schedule's views and the components, by key path (the overrides of LorroRen.TextStyles). */
class Typography private constructor() {
    @JvmField
    val textStyles = Styles.TextStyles()

    val components: Styles.Components get() = styles.components

    class Styles {
        val emptySchedule = textstyle.TextStyles(listOf("emptySchedule"))
        val datePicker = DatePicker()

        @JvmField
        val components = Components()

        class DatePicker {
            val oneDay = textstyle.TextStyles(listOf("datePicker", "oneDay"))
        }

        class Components {
            @JvmField
            val family = TextStyleFamily(listOf("components"))

            val timeline = textstyle.TextStyles(listOf("timeline"))
        }

        /** The timeline's texts: its stages' labels and its cards', those of My Schedule apart. */
        class TextStyles {
            val stage = textstyle.TextStyles(listOf("timeline", "stage"))
            val scheduleStyles = ScheduleTextStyles()
            val normalStyles = NormalTextStyles()

            class ScheduleTextStyles : textstyle.TextStyles(listOf("timeline", "scheduleCard"))

            class NormalTextStyles : textstyle.TextStyles(listOf("timeline", "normalCard"))
        }
    }

    companion object {
        @JvmField
        val styles = Styles()

        @JvmField
        val instance = Typography()

        @JvmStatic
        val current: Typography get() = instance
    }
}
