/*
 * Refresh action that clears the page state, then reloads product detail, variant siblings,
 * variant data and flash sale detail for the current product id.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class PageSwipedReference(
    private val receiver: ProductDetailPageActivity,
) : () -> Unit {

    override fun invoke() {
        // Runs first so the reloads below begin from cleared page state.
        receiver.resetPageState()
        receiver.pdpViewModel.getProductDetail(receiver.productId, isForceRefresh = true)
        receiver.pdpViewModel.getVariantSiblings(receiver.productId)
        receiver.pdpViewModel.launchVariantRefresh(receiver.productId)
        // A null login value counts as logged out.
        receiver.flashSaleViewModel.loadFlashSaleDetail(
            productId = receiver.productId,
            isLoggedIn = receiver.pdpViewModel.isLoggedIn.value ?: false,
        )
    }
}
