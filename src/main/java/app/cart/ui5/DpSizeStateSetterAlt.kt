/*
 * Stores the received Dp in the captured MutableState, so composables reading that state
 * recompose.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpSizeStateSetterAlt(
    private val state: MutableState<Dp>
) : Function1<Dp, Unit> {
    override fun invoke(dp: Dp) {
        state.value = dp
    }
}
