/*
 * Serializable name-and-version pair; ContentRecipeKey builds one from its own fields.
 */
package com.allevan.core.content.recipe

import kotlinx.serialization.Serializable

@Serializable
data class ContentRecipeInfo (
  val name: String,
  val version: Int,
)
