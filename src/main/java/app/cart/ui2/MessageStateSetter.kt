/*
 * Copies the text of error and message events into messageState, turning a null ShowMessage text
 * into an empty string; Dismiss leaves the current text unchanged.
 */
package app.cart.ui2

import androidx.compose.runtime.MutableState
import app.cart.presentation.UiEvent

class MessageStateSetter(
    private val messageState: MutableState<String>
) : (UiEvent) -> Unit {
    override fun invoke(it: UiEvent) {
        when (it) {
            is UiEvent.ShowError -> {
                messageState.value = it.message
            }

            is UiEvent.ShowMessage -> {
                messageState.value = it.message.orEmpty()
            }

            UiEvent.Dismiss -> Unit
        }
    }
}
