/*
 * Sets a boolean state to true; later calls leave it true.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

private class ShowFlagSetter(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
