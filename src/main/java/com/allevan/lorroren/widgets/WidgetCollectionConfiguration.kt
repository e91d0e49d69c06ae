/*
 * Models a string-keyed set of widget layouts for kotlinx.serialization: each Instance has an
 * optional header and an ordered widget list, and each widget pairs a name-and-version key with
 * raw JSON params and an optional condition set.
 */
package com.allevan.lorroren.widgets

import com.allevan.core.conditions.ConditionSet
import conditions.ConditionSetProvider
import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A collection of widget instances, keyed by string.
 */
@Serializable
public data class WidgetCollectionConfiguration(
    val instances: Map<String, Instance>
) : EncodedLayoutData<WidgetCollectionConfiguration> {

    /**
     * Gives EncodedLayoutData the plugin-generated serializer for this type.
     */
    override fun dataSerializer(): KSerializer<WidgetCollectionConfiguration> =
        Companion.serializer()

    /**
     * collection is transient, so it stays out of JSON and is set from widgets on each
     * construction, decoding included.
     */
    @Serializable
    public data class Instance(
        @JvmField val header: HeaderInfo? = null,
        @JvmField val widgets: List<WidgetInfo>,
    ) {
        /** The widgets, under the name the widget map builder (FeatureUtils) reads them by. */
        @kotlinx.serialization.Transient
        @JvmField
        val collection: List<WidgetInfo> = widgets

        // A missing conditionSet decodes to null.
        @Serializable
        public data class WidgetInfo(
            val key: WidgetKey,
            val params: JsonElement,
            override val conditionSet: ConditionSet? = null
        ) : ConditionSetProvider

        // Fields defaulting to null may be absent from the JSON.
        @Serializable
        public data class HeaderInfo(
            val imageName: String,
            val ratio: Float,
            val cornerRadius: Int? = null,
            val shadow: Boolean? = null
        )

        @Serializable
        public data class WidgetKey(
            val name: String,
            val version: Int
        )
    }
}
