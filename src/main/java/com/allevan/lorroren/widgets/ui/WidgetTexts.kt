package com.allevan.lorroren.widgets.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import app.util.ServiceLocator
import localization.LocalizationService
import textstyle.TextStyle

/** The text of a localization key in the user's locales; the key itself when no locale has it. */
internal fun localizedText(key: String): String = ServiceLocator.localize(ServiceLocator.get<LocalizationService>(), key)

/** Gives the text view the default size and weight of the kind of text. */
internal fun TextView.styleAs(kind: TextStyle.Kind, bold: Boolean) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, kind.defaultSize)
    typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}
