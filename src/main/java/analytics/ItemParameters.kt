/*
 * Extensions on EventParameter's companion that only forward to EventParameterKt's itemId and
 * itemName, passing the companion along.
 */
package analytics

import app.analytics.EventParameter
import app.analytics.EventParameterKt

/** The shared item parameters (EventParameter.itemId(), itemName()), under this package's names. */
fun EventParameter.Companion.itemId(): EventParameter = EventParameterKt.itemId(this)

fun EventParameter.Companion.itemName(): EventParameter = EventParameterKt.itemName(this)
