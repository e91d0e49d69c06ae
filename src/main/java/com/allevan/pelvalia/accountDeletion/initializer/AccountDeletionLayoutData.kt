/*
 * Internal serializable payload with the same URL and analytics fields as AccountDeletionData,
 * reusing its Analytics class, plus a RedirectionHash.
 */
package com.allevan.pelvalia.accountDeletion.initializer

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import layoutdata.EncodedLayoutData

@Serializable
internal data class AccountDeletionLayoutData(
    val apiUrl: String,
    val analytics: AccountDeletionData.Analytics,
    val redirectionHash: RedirectionHash,
) : EncodedLayoutData<AccountDeletionLayoutData> {

    /**
     * Returns the plugin-generated serializer, following the same pattern as AccountDeletionData.
     */
    override fun dataSerializer(): KSerializer<AccountDeletionLayoutData> = Companion.serializer()
}
