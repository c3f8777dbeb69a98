/*
 * Writes each Dp it receives into the captured state, replacing the previous value.
 */
package app.cart.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpSizeStateSetter(
    private val state: MutableState<Dp>
) : Function1<Dp, Unit> {
    override fun invoke(dp: Dp) {
        state.value = dp
    }
}
