/*
 * Draws an empty box painted in the palette's shape colour within the given shape; its size comes
 * only from the caller's modifier.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.background
import palette.ColorPalette

@Composable
fun shapedBox(
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.then(
            Modifier.background(ColorPalette.shapeColor, shape)
        )
    )
}
