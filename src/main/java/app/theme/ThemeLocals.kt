/*
 * Exposes the material Colors as packed Long values through a static composition local. Its
 * default wraps lightColors() and applies wherever no provider sets one.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The material palette of the screen, read as packed colour values. */
class ThemePalette(private val colors: Colors) {
    /**
     * Color.value is a ULong; toLong keeps the same 64 bits.
     */
    fun secondaryVariant(): Long = colors.secondaryVariant.value.toLong()
    fun surface(): Long = colors.surface.value.toLong()
    fun onSurface(): Long = colors.onSurface.value.toLong()
}

object ThemeLocals {
    val colors: ProvidableCompositionLocal<ThemePalette> = staticCompositionLocalOf { ThemePalette(lightColors()) }
}
