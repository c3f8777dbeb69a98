/*
 * Sets the view model's dialog state to LoadingState, sends the message through the auto-message
 * use case, then sets ClosedState on success or DismissedState on failure. run must be called from
 * a coroutine, and it overwrites whatever dialog state was there before.
 */
package com.fendavel.shop.feature.order.presentation.tipping

/** Sends the automatic chat message and publishes the dialog state. */
internal class SendAutoMessageCoroutine(
    private val viewModel: TippingViewModel,
    private val senderId: String,
    private val recipientId: String,
    private val messageContent: String,
    private val messageKind: String,
) {
    suspend fun run() {
        viewModel.tippingDialogState.value = TippingPaymentState.LoadingState
        viewModel.sendAutoMessageUseCase(senderId, recipientId, messageContent, messageKind)
            .onSuccess { data ->
                viewModel.tippingDialogState.value = TippingPaymentState.ClosedState
            }.onFailure { throwable ->
                viewModel.tippingDialogState.value = TippingPaymentState.DismissedState
            }
    }
}
