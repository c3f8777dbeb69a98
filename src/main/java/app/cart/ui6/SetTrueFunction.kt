/*
 * Sets a shared boolean state to true on every call.
 */
package app.cart.ui6

import androidx.compose.runtime.MutableState

class SetTrueFunction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
