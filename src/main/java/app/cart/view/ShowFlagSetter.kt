/*
 * Sets the given flag to true; it never sets it back.
 */
package app.cart.view

import androidx.compose.runtime.MutableState

class ShowFlagSetter(
    private val flag: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
