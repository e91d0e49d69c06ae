/*
 * Serializable account-deletion payload holding an API URL and an analytics screen name, exposed
 * through the EncodedLayoutData interface.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
public data class AccountDeletionData(
    public val apiUrl: String,
    public val analytics: Analytics,
) : EncodedLayoutData<AccountDeletionData> {

    /**
     * Returns the serializer generated by the Kotlin serialization plugin, so the interface can
     * handle this exact type.
     */
    override fun dataSerializer(): KSerializer<AccountDeletionData> = Companion.serializer()

    @Serializable
    public data class Analytics(
        public val screenName: String,
    )

}
