/*
 * Callable that asks the page view model to refresh the cart.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class RefreshCartAction(
    private val activity: ProductDetailPageActivity,
) : () -> Unit {

    override fun invoke() {
        activity.pdpViewModel.refreshCart()
    }
}
