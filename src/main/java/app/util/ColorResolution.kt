@file:JvmName("ColorResolution")

package app.util

import com.allevan.lorroren.color.Color

/**
 * The colour the theme overrides at the key path, else [fallback]. The first argument is what the
 * caller resolves from (a context, the locator); the applied theme is the app's.
 */
fun resolveColor(from: Any?, keys: List<String>, fallback: Color?): Int = ServiceLocator.resolveColor(keys, fallback)
