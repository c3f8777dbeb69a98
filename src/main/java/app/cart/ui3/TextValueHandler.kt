/*
 * Stores edited text in state first and then forwards the same text, so the state already holds
 * the new text when the callback runs.
 */
package app.cart.ui3

import androidx.compose.runtime.MutableState

private class TextValueHandler(
    private val valueState: MutableState<String>,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        valueState.value = text
        onValueChange(text)
    }
}
