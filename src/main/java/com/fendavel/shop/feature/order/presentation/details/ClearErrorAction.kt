package com.fendavel.shop.feature.order.presentation.details

/**
 * Action handler for clearing error state
 */
internal class ClearErrorAction(
    private val activity: OrderDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // Setting the error state to null is what clears the shown error.
        with(activity) { viewModel.errorState.value = null }
    }
}
