package com.allevan.lorroren.sample

import com.allevan.lorroren.navigation.layout.RedirectionHash
import kotlinx.serialization.Serializable

/** What the sample screen lays out, with the hash that identifies it. */
@Serializable
data class SampleLayoutData(
    val label: String,
    val title: String,
    val redirectionHash: RedirectionHash,
)
