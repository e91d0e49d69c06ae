/*
 * Serializable account deletion payload carrying locale, installation id and email; installationId
 * maps to the JSON key "installation_id".
 */
package com.allevan.pelvalia.accountDeletion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import layout.EncodedLayoutData

@Serializable
public class AccountDeletionRequest(
    public val locale: String,
    
    @SerialName("installation_id")
    public val installationId: String,
    
    public val email: String
) : EncodedLayoutData<AccountDeletionRequest> {
    override fun typeSerializer(): KSerializer<AccountDeletionRequest> = serializer()
}
