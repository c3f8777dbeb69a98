/*
 * Turns a MutableState into a function that returns its current string on each call.
 */
package app.cart2

import androidx.compose.runtime.MutableState

class StringStateSupplier(private val state: MutableState<String>) : () -> String {
    override fun invoke(): String {
        return state.value
    }
}
