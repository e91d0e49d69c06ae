/*
 * Identifies a feature by name and version; equality compares both fields.
 */
package com.allevan.lorroren.navigation.feature.info

import androidx.fragment.app.t_2
import kotlinx.serialization.Serializable

@Serializable
data class FeatureKey(
    val name: String,
    val version: Int,
) : t_2()
