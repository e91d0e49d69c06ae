package com.allevan.core.notification.repository

import kotlinx.serialization.Serializable

/** The push registration last sent: the endpoint, the project and the push token it was made for. */
@Serializable
data class Registration(val apiUrl: String, val project: String, val pushToken: String)
