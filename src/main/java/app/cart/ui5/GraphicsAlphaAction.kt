/*
 * Sets the layer's alpha from the current value of the alpha state each time the layer block runs.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.internal.Lambda

internal class GraphicsAlphaAction(
    private val alphaState: State<Float>
) : Lambda<Unit>(1), Function1<GraphicsLayerScope, Unit> {
    override fun invoke(p1: GraphicsLayerScope) {
        p1.alpha = alphaState.value
    }
}
