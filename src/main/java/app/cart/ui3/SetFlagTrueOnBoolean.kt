/*
 * Boolean callback that ignores its argument and always sets the captured flag to true.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

class SetFlagTrueOnBoolean(
    private val flagState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        flagState.value = true
    }
}
