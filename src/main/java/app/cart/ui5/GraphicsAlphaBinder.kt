/*
 * Graphics layer block that sets the layer's alpha from the state value read at each invocation.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class GraphicsAlphaBinder(private val alpha: State<Float>) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = alpha.value
    }
}
