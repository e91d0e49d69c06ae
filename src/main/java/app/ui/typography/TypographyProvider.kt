package app.ui.typography

import app.typography.Typography
import textstyle.ContentSession
import textstyle.TextStyles

/** A screen's top bar texts: the "topBar" text styles, as the collapsing toolbar takes them. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun TypographyProvider(typography: Typography): ContentSession = ContentSession(TextStyles(listOf("topBar")))
