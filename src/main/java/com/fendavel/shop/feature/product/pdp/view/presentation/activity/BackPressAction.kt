/*
 * Callable that sends a back press through the activity's OnBackPressedDispatcher, so registered
 * back callbacks handle it first.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class BackPressAction(
    private val activity: SimilarProductActivity,
) : () -> Unit {

    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
