package app.util

import android.content.Context
import android.content.res.Configuration
import app.colors.ColorThemeProvider
import com.allevan.lorroren.color.Color

/** The colour the theme overrides at the key path, else [fallback] in the context's light or dark mode. */
fun resolveColor(context: Context, keys: List<String>, fallback: Color?): Int =
    ServiceLocator.get<ColorThemeProvider>().getColorOverride(keys)
        ?: fallback?.resolve((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
        ?: 0
