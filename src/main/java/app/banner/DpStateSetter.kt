/*
 * Stores each Dp it receives into a held Compose state, replacing the previous value.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

// Dp State Setter
class DpStateSetter(
    @JvmField val state: MutableState<Dp>
) : Function1<Dp, Unit> {
    override fun invoke(dp: Dp) { state.value = dp }
}
