/*
 * Draws one spotlighted element in two passes, both faded by a shared alpha state. renderOverlay
 * composes caller content in a box filling the parent, handing it the element's bounds as integers
 * and its key. drawHighlight removes the element's outline from pixels already drawn, so the
 * caller must paint the scrim before calling it.
 */
package spotlight.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import spotlight.SpotlightLayoutInfo
import spotlight.SpotlightModifierFactory2
import spotlight.SpotlightModifierScope

internal class SpotlightElementOverlay(
    private val element: SpotlightLayoutInfo,
    private val contentAlpha: State<Float>
) {
    @Composable
    fun BoxScope.renderOverlay(modifairs: Modifier = Modifier, content: @Composable SpotlightModifierFactory2.(Any) -> Unit) {
        // Nothing is shown while the overlay is fully transparent
        if (contentAlpha.value == 0f) {
            return
        }
        Box(modifier = modifairs.matchParentSize().alpha(contentAlpha.value)) {
            val bounds = element.bounds
            // toInt truncates toward zero, so a left of 10.7 becomes 10 and a right of 99.9
            // becomes 99.
            val intBounds = IntRect(
                bounds.left.toInt(),
                bounds.top.toInt(),
                bounds.right.toInt(),
                bounds.bottom.toInt()
            )
            SpotlightModifierScope(intBounds).content(element.key)
        }
    }

    /** Cuts the element's shape out of what has been drawn below it. */
    fun DrawScope.drawHighlight(density: Density) {
        val layoutDirection = layoutDirection
        val bounds = element.bounds
        // The outline is built at the origin with the element's width and height, then shifted to
        // its top-left corner.
        val path = element.shape.createOutline(
            Size(bounds.right - bounds.left, bounds.bottom - bounds.top),
            density,
            layoutDirection
        )
        path.translate(Offset(bounds.left, bounds.top))
        // DstOut scales what lies below by one minus the drawn alpha, so at alpha 0.5 a 0.8 scrim
        // under the shape drops to 0.4.
        drawPath(
            path = path,
            color = Color.Black,
            alpha = contentAlpha.value,
            blendMode = BlendMode.DstOut
        )
    }
}
