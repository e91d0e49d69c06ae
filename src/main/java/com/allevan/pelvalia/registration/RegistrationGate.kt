package com.allevan.pelvalia.registration

import androidx.fragment.app.Fragment
import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import com.allevan.lorroren.navigation.feature.info.FeatureKey
import features.FeatureCreator
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The gate of app.registration2.BaseRegistrationFeature for the features that can't extend it while
 * the registration feature doesn't build: a registered attendee sees the feature, anyone else the
 * registration feature, whose success leads to it.
 */
object RegistrationGate {
    @JvmField
    val REGISTRATION_KEY = FeatureKey("Pelvalia.Registration", 1)

    @JvmStatic
    fun isRegistered(condition: PelvaliaRegisteredCondition): Boolean =
        condition.isSatisfied(JsonObject(mapOf("isRegistered" to JsonPrimitive(true))))

    /** The registration feature, with the feature of [key] and [params] to show on its success (RegistrationData). */
    @JvmStatic
    fun registration(features: FeatureCreator, key: FeatureKey, params: JsonElement?): Fragment =
        features.createFeature(FeatureInfo(REGISTRATION_KEY, JsonObject(mapOf(
            "onSuccessFeatureInfo" to Json.encodeToJsonElement(FeatureInfo.serializer(), FeatureInfo(key, params))))))
}
