package app.cart.ui5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** What a home image shows while it loads: a plain light-grey fill. */
internal object ImagePlaceholders {
    val painter: Painter = ColorPainter(Color(0xFFEEEEEE))
}
