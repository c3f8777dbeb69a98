/*
 * Layout callback that writes to state the gap between the node's root x position and its width,
 * as a fraction of that width.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

class LayoutFractionTracker2(private val state: MutableState<Float>) :
    Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        val fontSize = coordinates.size.width.toFloat()
        // Detached coordinates leave state unchanged.
        if (coordinates.isAttached) {
            val maxHeight = coordinates.positionInRoot().x
            // With width 100, x 30 gives (100 − 30) / 100 = 0.7 and x 150 gives (150 − 100) / 100
            // = 0.5.
            val height = if (kotlin.math.abs(maxHeight) > fontSize) {
                maxHeight - fontSize
            } else {
                fontSize - maxHeight
            }
            val remaining = fontSize
            state.value = height / remaining
        }
    }
}
