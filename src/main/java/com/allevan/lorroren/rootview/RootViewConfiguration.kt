package com.allevan.lorroren.rootview

import com.allevan.lorroren.navigation.feature.info.FeatureInfo
import kotlinx.serialization.Serializable
import layout.EncodedLayoutData

/** The root view recipe's config: the feature the app shows first. */
@Serializable
data class RootViewConfiguration(
    @JvmField
    val root: FeatureInfo,
) : EncodedLayoutData<RootViewConfiguration>
