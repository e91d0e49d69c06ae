/*
 * Checks whether the Calrerel login state matches what a layout condition expects, by testing
 * whether a stored login token is present. parse turns JSON into CalrerelLoggedInConditionData.
 * Both evaluate methods cast their parameter back to that type, so they expect data produced by
 * parse. The one-shot check reads the token at call time, while the flow variant wraps the token
 * stream held in loggedIn.
 */
package com.allevan.ticketing.providers.calrerel.login.conditions

import binding.BindingFactory
import com.allevan.core.conditions.ConditionInfo
import app.conditions.AbstractCondition
import encoded.EncodedLayoutData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import app.localstorage.LocalStorageUrlSubstitutor
import ralvevel.CalrerelLoggedInFlow
import util.owner

internal class CalrerelLoggedInCondition(
    val localStorageFactory: BindingFactory<LocalStorageUrlSubstitutor>,
) : AbstractCondition<EncodedLayoutData<*>>() {

    /**
     * Maps each token value to presence: null, "" or "  " give false, "abc" gives true. The chain
     * is built once, when the instance is constructed.
     */
    val loggedIn: Flow<Boolean> = localStorageFactory.get().projectStorage.owner()
        .loginToken()
        .flow
        .map { value -> value.isNullOrBlank().not() }

    override fun evaluateParsed(parameter: EncodedLayoutData<*>): Boolean {
        // The as cast throws ClassCastException for any other EncodedLayoutData type.
        val conditionData = parameter as CalrerelLoggedInConditionData
        // True means the expectation matches, not that a user is logged in. For example,
        // isLoggedIn=false with a blank token gives false == false, so the result is true.
        val isLoggedIn = conditionData.isLoggedIn == localStorageFactory.get().projectStorage.owner().loginToken().get().isNullOrBlank().not()
        if (isLoggedIn.not()) {
            // Stored login data is reset whenever the expected state doesn't match
            localStorageFactory.get().projectStorage.owner().loginData().set(null)
        }
        return isLoggedIn
    }

    override fun evaluateParsedFlow(parameter: EncodedLayoutData<*>): Flow<Boolean> {
        val conditionData = parameter as CalrerelLoggedInConditionData
        return CalrerelLoggedInFlow(loggedIn, conditionData, this)
    }

    override fun parse(conditionParameters: JsonElement): EncodedLayoutData<*> {
        // Decodes the JSON as CalrerelLoggedInConditionData, which has a single isLoggedIn field.
        return EncodedLayoutData.fromJsonElement<CalrerelLoggedInConditionData>(conditionParameters)
    }

    @Serializable
    data class CalrerelLoggedInConditionData(val isLoggedIn: Boolean) : EncodedLayoutData<CalrerelLoggedInConditionData> {
        override fun dataSerializer(): KSerializer<CalrerelLoggedInConditionData> = Companion.serializer()
    }

    companion object {
        @JvmField val conditionKey = ConditionInfo.Key("Ticketing.Calrerel.LoggedIn", 1)
    }
}
