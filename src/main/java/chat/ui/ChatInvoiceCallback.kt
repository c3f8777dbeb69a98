/*
 * Handles a submitted satisfaction rating by recording it in invoiceState and forwarding it as
 * ChatAction.OnSubmitCsat, in that order.
 */
package chat.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.material.g5

class ChatInvoiceCallback(
    private val focusManager: b2.y2_2?,
    private val onAction: (ChatAction) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val invoiceState: MutableState<CustomerSatisfactionParam>,
    private val chatState: g5
) : (CustomerSatisfactionParam) -> Unit {
    override fun invoke(customerSatisfactionParam: CustomerSatisfactionParam) {
        // b() is skipped when focusManager is null; the state write and dispatch still happen.
        focusManager?.b()
        invoiceState.value = customerSatisfactionParam
        onAction(ChatAction.OnSubmitCsat(customerSatisfactionParam))
        // d() is started only after the state write and dispatch, inside a coroutine, so this
        // callback does not wait for it.
        coroutineScope.launch {
            chatState.d()
        }
    }
}
