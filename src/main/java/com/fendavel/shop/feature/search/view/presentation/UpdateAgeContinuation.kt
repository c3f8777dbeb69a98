/*
 * Refetches customer info, stores it in the user session, and sets the loading flag from
 * isTwentyOne, with null counting as false, before calling onUpdated.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.core.network.model.CustomerInfo

internal suspend fun updateAgeContinuation(viewModel: SearchProductViewModel, onUpdated: () -> Unit, onError: (Throwable) -> Unit) {
    // Both outcomes end by dismissing the pin-title event state; on failure the error goes to
    // onError and the cart action result is reset.
    viewModel.customerRepository.getCustomerInfo().fold(
        onSuccess = { info: CustomerInfo ->
            viewModel.userSession.saveCustomerInfo(info)
            viewModel.isLoadingVisible.setValue(info.isTwentyOne ?: false)
            onUpdated()
            viewModel.eventState.setValue(PinTitleCoroutine.Dismiss)
        },
        onFailure = { throwable ->
            onError(throwable)
            viewModel.cartActionResult.setValue(AddToCartEvent.ResetEvent)
            viewModel.eventState.setValue(PinTitleCoroutine.Dismiss)
        }
    )
}
