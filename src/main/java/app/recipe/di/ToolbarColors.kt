package app.recipe.di

import com.allevan.lorroren.color.Color

/** The colours a toolbar is painted with, as CustomBackButtonToolbar reads them (TopBarColor gives them). */
interface ToolbarColors {
    val backgroundColor: Int
    val iconTint: Int
    val fallbackTitleColor: Color?

    /** The override keys of a part of the bar. */
    fun colorFor(part: String): List<String>
}
