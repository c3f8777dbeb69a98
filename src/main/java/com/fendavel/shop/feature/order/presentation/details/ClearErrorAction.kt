package com.fendavel.shop.feature.order.presentation.details

/**
 * Action handler for clearing the refund eligibility answer (the not-eligible dialog's state)
 */
internal class ClearErrorAction(
    private val activity: OrderDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // Setting the answer to null is what closes the dialog it shows.
        with(activity) { viewModel.chatCsState.value = null }
    }
}
