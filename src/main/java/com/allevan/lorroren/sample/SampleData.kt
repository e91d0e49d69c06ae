package com.allevan.lorroren.sample

import kotlinx.serialization.Serializable

/** The params of the sample feature: the label and the title it shows. */
@Serializable
data class SampleData(
    @JvmField val label: String,
    @JvmField val title: String,
)
