/*
 * Models a JSON body whose data object holds an id plus attributes with an email and the token
 * stored under validation_token.
 */
package com.allevan.ticketing.providers.calrerel.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.EncodedLayoutData

@Serializable
data class VerifyTokenData(
    val data: Data,
) : EncodedLayoutData<VerifyTokenData> {

    /**
     * Hands back the generated serializer so EncodedLayoutData code can encode or decode this
     * type.
     */
    override fun serializer(): KSerializer<VerifyTokenData> = VerifyTokenData.serializer()

    @Serializable
    data class Data(
        val id: String,
        val attributes: Attributes,
    ) {
        @Serializable
        data class Attributes(
            val email: String,
            @SerialName("validation_token")
            val validationToken: String,
        )
    }
}
