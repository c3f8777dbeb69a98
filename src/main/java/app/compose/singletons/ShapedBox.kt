/*
 * Wraps content in a Material Surface with the caller's color and shape, and a 1dp border in a
 * fixed color unless one is passed.
 */
package app.compose.singletons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun ShapedBox(
    color: Color,
    shape: Shape,
    modifier: Modifier = Modifier,
    border: BorderStroke = BorderStroke(1.dp, Color(0xFF696E76)),
    content: @Composable () -> Unit
) {
    // Elevation is not a parameter, so every ShapedBox gets the same 2dp shadow.
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        border = border,
        elevation = 2.dp,
        content = content
    )
}
