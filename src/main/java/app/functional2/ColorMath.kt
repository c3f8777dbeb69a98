package app.functional2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance

/** Colour arithmetic on colours held as their packed Long value. */
object ColorMath {
    fun compositeOver(foreground: Long, background: Long): Long =
        Color(foreground.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}
