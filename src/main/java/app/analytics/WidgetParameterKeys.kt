/*
 * Each property calls the EventParameterKt function with the companion at every read. The JvmName
 * lets Java callers find these getters in WidgetParameterKeys.
 */
@file:JvmName("WidgetParameterKeys")

package app.analytics

/** The shared item parameters (EventParameterKt) as the properties Kotlin callers read them by. */
val EventParameter.Companion.itemCategory: EventParameter get() = EventParameterKt.itemCategory(this)

val EventParameter.Companion.itemName: EventParameter get() = EventParameterKt.itemName(this)

val EventParameter.Companion.itemId: EventParameter get() = EventParameterKt.itemId(this)
