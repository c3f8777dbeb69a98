/*
 * Stores each new string in the captured state, then passes it to onValueChanged, which thus sees
 * the state already updated.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

class TextStateUpdater(
    private val valueState: MutableState<String>,
    private val onValueChanged: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        valueState.value = value
        onValueChanged(value)
    }
}
