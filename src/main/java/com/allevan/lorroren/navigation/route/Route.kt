package com.allevan.lorroren.navigation.route

import com.allevan.lorroren.commands.CommandInfo
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import serializers.RouteSerializer

/**
 * Represents a navigation intent: push or present a feature, open an external URL,
 * or execute a command. The serialized form always carries its "mode".
 */
@Serializable(with = RouteSerializer::class)
sealed class Route {

    /**
     * When input omits addToBackStack, it decodes as true.
     */
    @Serializable
    data class Push(
        val feature: FeatureInfo,
        val addToBackStack: Boolean = true,
    ) : Route() {
        @Required
        val mode: String = "push"
    }

    @Serializable
    data class Present(
        val feature: FeatureInfo,
    ) : Route() {
        @Required
        val mode: String = "present"
    }

    @Serializable
    data class External(
        val url: String,
        val analytics: Analytics? = null,
    ) : Route() {
        @Required
        val mode: String = "external"

        @Serializable
        data class Analytics(
            val screenName: String,
        )
    }

    @Serializable
    data class Execute(
        val command: CommandInfo,
    ) : Route() {
        @Required
        val mode: String = "execute"
    }
}
