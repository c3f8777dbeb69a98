/*
 * Refreshes the cart only when the reported result is false; true does nothing.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class RefreshOnFalseHandler(
    private val activity: ProductDetailPageActivity,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (!success) activity.pdpViewModel.refreshCart()
    }
}
