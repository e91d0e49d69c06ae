/*
 * Serializable mutable registration flag. It has no default, so input decoded as a Registration
 * must supply isRegistered.
 */
package com.allevan.pelvalia.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Registration (
    var isRegistered: Boolean,
)
