package com.allevan.core.notification.repository

import kotlinx.serialization.Serializable

/** The body of a push registration request; a null token and opt-in unregister. */
@Serializable
data class RegistrationRequestData(
    val token: String?,
    val platform: String,
    val locale: String,
    val optin: Boolean?,
)
