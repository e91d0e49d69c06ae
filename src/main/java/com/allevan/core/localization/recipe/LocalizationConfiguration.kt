/*
 * Serializable locale settings holding a default locale and a list of locales, with @JvmField
 * exposing both as plain Java fields.
 */
package com.allevan.core.localization.recipe

import encoding.EncodedLayoutData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LocalizationConfiguration (
  @JvmField
  val defaultLocale: String,
  @JvmField
  val locales: List<String>,
): EncodedLayoutData<LocalizationConfiguration> {
  /**
   * Returns the serializer generated by the kotlinx plugin, as EncodedLayoutData requires.
   */
  override fun serializer(): KSerializer<LocalizationConfiguration> = Companion.serializer()
}
