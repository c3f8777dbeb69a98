/*
 * Applies the current value of a float state as the alpha of a graphics layer each time the layer
 * block runs.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class AlphaLayerLambda(val alphaState: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) {
        val alpha = alphaState.value
        p1.alpha = alpha
    }
}
