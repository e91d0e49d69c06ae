package com.allevan.lorroren.color

import app.recipe.di.ColorSerializer
import kotlinx.serialization.Serializable

/** A colour of the theme: [light] and, when it differs in dark mode, [dark] (ARGB ints). */
@Serializable(with = ColorSerializer::class)
data class Color(val light: Int, val dark: Int? = null) {
    /** The colour for the mode the app shows. */
    fun resolve(darkMode: Boolean): Int = if (darkMode) dark ?: light else light
}
