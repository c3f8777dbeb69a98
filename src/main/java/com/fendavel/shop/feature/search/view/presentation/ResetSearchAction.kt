/*
 * When invoked, resets the product view model's cart action result and then dismisses its
 * pin-title event state.
 */
package com.fendavel.shop.feature.search.view.presentation

class ResetSearchAction(private val activity: SearchProductActivity) : Function0<Unit> {
    override fun invoke() {
        val viewModel = this.activity.productViewModel
        viewModel.cartActionResult.setValue(AddToCartEvent.ResetEvent)
        viewModel.eventState.setValue(PinTitleCoroutine.Dismiss)
    }
}
