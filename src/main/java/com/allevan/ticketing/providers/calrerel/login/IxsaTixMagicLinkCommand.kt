/*
 * Turns a JSON command payload into a token and route link, then starts a magic-link login with
 * them. parse decodes the element into MagicLinkCommandData. run launches loginWithMagicLink in
 * the injected scope, passing the fragment, the parameters and the command itself, so that call
 * can reach session, navigator and resources through their internal fields. run returns before the
 * login finishes, and cancelling the scope stops that work.
 */
package com.allevan.ticketing.providers.calrerel.login

import androidx.fragment.app.Fragment
import com.allevan.lorroren.commands.CommandInfo
import app.commands.ParameterizedCommand
import app.deeplink.DeepLinkResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import navigation.Navigator
import serialization.EncodedLayoutData
import app.localstorage.LocalStorageUrlSubstitutor

internal class IxsaTixMagicLinkCommand(
    internal val session: Navigator,
    internal val navigator: DeepLinkResolver,
    internal val resources: LocalStorageUrlSubstitutor,
    private val scope: CoroutineScope,
) : ParameterizedCommand<IxsaTixMagicLinkCommand.MagicLinkCommandData>() {

    @Serializable
    internal class MagicLinkCommandData(
        val token: String,
        val routeLink: String,
    ) : EncodedLayoutData<MagicLinkCommandData> {

        /**
         * Generated serializer that the shared decoder in parse relies on.
         */
        override fun serializer(): KSerializer<MagicLinkCommandData> = MagicLinkCommandData.serializer()
    }

    // Decodes the command parameters; decoding failures are logged and rethrown.
    override fun parse(element: JsonElement): MagicLinkCommandData {
        return EncodedLayoutData.decodeFromJsonElement<MagicLinkCommandData>(element)
    }

    override fun run(params: MagicLinkCommandData, fragmentManager: Fragment) {
        scope.launch {
            loginWithMagicLink(fragmentManager, params, this@IxsaTixMagicLinkCommand)
        }
    }

    internal companion object {
        /**
         * Key that pairs this command's name with the number 1.
         */
        @JvmField val MAGIC_LINK_KEY = CommandInfo.Key("Ticketing.Calrerel.MagicLink", 1)
    }
}
