/*
 * Defines the serializable run configuration, which wraps one Content record holding an optional
 * file name, a secret, a schema number, a version number and a project name.
 */
package com.allevan.core.content.initialcontent

import kotlinx.serialization.Serializable

@Serializable
data class RunConfiguration(
    @JvmField
    val content: Content,
) {
    @Serializable
    data class Content(
        @JvmField
        val fileName: String? = null,
        @JvmField
        val secret: String,
        @JvmField
        val schema: Int,
        @JvmField
        val version: Int,
        @JvmField
        val project: String,
    )
}
