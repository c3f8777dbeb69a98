/*
 * Submits the satisfaction value held in state. Because state.value is read at call time, the
 * latest value is sent, not the one present when this was created.
 */
package chat.ui

import androidx.compose.runtime.MutableState

class EmitStateEvent(
    private val state: MutableState<CustomerSatisfactionParam>,
    private val onEvent: (ChatAction) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onEvent(ChatAction.OnSubmitCsat(state.value))
    }
}
