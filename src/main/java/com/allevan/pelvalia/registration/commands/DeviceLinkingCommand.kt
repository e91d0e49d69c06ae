/*
 * Defines a command that reads a URL from its JSON parameters and, when run, asks the Navigator to
 * open device linking for that URL from the given Fragment. parse resolves Json through the
 * service locator, logs any decoding error and rethrows it. run doesn't navigate directly: it
 * launches the call in the supplied coroutine scope.
 */
package com.allevan.pelvalia.registration.commands

import androidx.fragment.app.Fragment
import com.allevan.lorroren.commands.CommandInfo
import app.commands.ParameterizedCommand
import helpers.error
import helpers.serviceLocator
import helpers.unwrap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement
import layout.EncodedLayoutData
import navigation.Navigator
import parameters.ArgumentsHolder

class DeviceLinkingCommand(
    val linker: Navigator,
    val scope: CoroutineScope,
): ParameterizedCommand<DeviceLinkingCommand.DeviceLinkingCommandData>() {
    companion object {
        @JvmField
        val KEY = CommandInfo.Key("Pelvalia.DeviceLinking", 1)
    }

    /**
     * Decoding fails, and is logged and rethrown, when the element has no string url, because the
     * field has no default.
     */
    override fun parse(element: JsonElement): DeviceLinkingCommandData {
        val json = unwrap(
            serviceLocator().resolve(Json::class, Unit, ArgumentsHolder())
        ) as Json
        return try {
            json.decodeFromJsonElement(element)
        } catch (e: SerializationException) {
            serviceLocator().logger.error("JsonElement decoding of $EncodedLayoutData went wrong: $e")
            throw e
        }
    }

    /**
     * Returns as soon as the coroutine is launched, and navigation happens later in scope; if
     * scope is already cancelled, the navigation never runs.
     */
    override fun run(params: DeviceLinkingCommandData, callback: Fragment) {
        scope.launch {
            linker.openDeviceLinking(callback, params.url)
        }
    }

    /**
     * Holds only the target URL, which is required and non-null, and is passed unchanged to
     * openDeviceLinking.
     */
    @Serializable
    class DeviceLinkingCommandData(
        val url: String
    ): EncodedLayoutData<DeviceLinkingCommandData> {
        override fun serializer(): KSerializer<DeviceLinkingCommandData> = Companion.serializer()
    }
}
