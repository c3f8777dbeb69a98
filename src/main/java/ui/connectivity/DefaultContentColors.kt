/*
 * Ripple theme whose alpha is zero for dragged, focused, hovered and pressed states, so no ripple
 * is ever visible.
 */
package ui.connectivity

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class DefaultContentColors : RippleTheme {

    @Composable
    override fun defaultColor(): Color {
        return Color.j
    }

    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return RippleAlpha(0.0f, 0.0f, 0.0f, 0.0f)
    }
}
