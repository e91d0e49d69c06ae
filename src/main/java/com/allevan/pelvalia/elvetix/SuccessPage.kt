/*
 * Serializable pair of redirection title and URL strings, both required.
 */
package com.allevan.pelvalia.elvetix

import kotlinx.serialization.Serializable

@Serializable
data class SuccessPage(
    val redirectionTitle: String,
    val redirectionUrl: String,
)
