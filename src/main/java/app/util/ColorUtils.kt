package app.util

import androidx.compose.ui.graphics.Color
import util.hexToColor

/** Colour strings from the backend ("#RRGGBB", "#AARRGGBB") as Compose colours. */
object ColorUtils {
    fun parseColor(hex: String): Color = hexToColor(hex)
}
