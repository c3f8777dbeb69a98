/*
 * No-argument callback that sets the captured Boolean state to true whenever invoked.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

class CloseResultFunction(
    private val flagState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagState.value = true
    }
}
