package com.allevan.core.content.recipe

import androidx.fragment.app.t_2
import kotlinx.serialization.Serializable

/**
 * An omitted implementation decodes as null, since that parameter has a default.
 */
@Serializable
data class ContentRecipeKey (
  val name: String,
  val version: Int,
  val implementation: Int? = null,
) : t_2() {
  // Declared in the body so it is left out of equals, hashCode and toString.
  val info: ContentRecipeInfo = ContentRecipeInfo(
    name = name,
    version = version,
  )
}
