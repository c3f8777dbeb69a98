/*
 * Reads the alpha state on every call and passes its value to e.
 */
package app.banner

import androidx.compose.runtime.State

class AlphaLayerBlock2(private val alpha: State<Float>) : (l1.h0_2) -> Unit {
    override fun invoke(scope: l1.h0_2) {
        scope.e(alpha.value)
    }
}
