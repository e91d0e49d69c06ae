/*
 * Models a serializable list of inbox notifications, each with an id, title, optional message,
 * date string and optional tap action holding a route link and analytics data; the outer class
 * exposes its generated serializer through the layout encoding interface.
 */
package com.allevan.lorroren.inbox

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

@Serializable
data class Notifications(
    val items: List<Notification>,
) : EncodedLayoutData<Notifications> {

    /**
     * Returns the serializer that the serialization plugin generates for this class.
     */
    override fun serializer(): KSerializer<Notifications> = Companion.serializer()

    @Serializable
    data class Notification(
        val id: String,
        val title: String,
        val message: String? = null,
        @JvmField val date: String,
        val onTap: OnTap? = null
    ) {

        @Serializable
        data class OnTap(
            val routeLink: String,
            val analytics: Analytics
        ) {

            @Serializable
            data class Analytics(
                val itemName: String? = null,
                val itemId: String
            ) {
                /** The tap event's name and properties, as InboxFragment tracks them. */
                val name: String? get() = itemName
                /**
                 * itemId is always included and itemName only when non-null, so itemId "7" with a
                 * null itemName gives {itemId=7}.
                 */
                val properties: Map<String, String> get() = listOfNotNull("itemId" to itemId, itemName?.let { "itemName" to it }).toMap()
            }
        }
    }
}
