package util

import androidx.compose.ui.graphics.Color

/** "#RRGGBB" or "#AARRGGBB" as a colour; a blank or malformed value is black. */
fun hexToColor(hex: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex.trim())) }.getOrDefault(Color.Black)
