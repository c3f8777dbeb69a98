package app.cart.ui5

import androidx.compose.ui.graphics.Color
import theme.ThemeColors

class ParseHexColor2(private val x: Int, private val y: Int, private val z: String) : Function0<Color> {
    // The matching index gets the given hex colour with an opaque alpha prefix.
    override fun invoke(): Color {
        return if (x != y) {
            Color.Transparent
        } else {
            // "#1A2B3C" becomes "FF1A2B3C", which parses to the opaque ARGB value 0xFF1A2B3C.
            val hex = "FF" + z.replace("#", "")
            if (!z.replace("#", "").isBlank()) {
                Color(hex.toLong(16))
            } else {
                ThemeColors.fallbackColor
            }
        }
    }
}
