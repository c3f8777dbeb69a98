/*
 * Writes each Dp it receives into the held MutableState, so readers of that state see the new
 * value.
 */
package app.banner

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class SetDpStateLambda(
    private val state: MutableState<Dp>
) : Lambda<Unit>(1), Function1<androidx.compose.ui.unit.Dp, Unit> {
    override fun invoke(dp: Dp) {
        state.value = dp
    }
}
