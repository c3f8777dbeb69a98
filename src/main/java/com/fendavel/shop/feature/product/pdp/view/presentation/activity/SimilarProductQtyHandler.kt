/*
 * Callback taking a product id and two flags that forwards the id and isFavorite to
 * SimilarProductActivity.setFavorite for the held activity.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class SimilarProductQtyHandler(val activity: SimilarProductActivity) :
    (Int, Boolean, Boolean) -> Unit {
    override fun invoke(productId: Int, isFavorite: Boolean, isSelected: Boolean) {
        val activity = activity
        SimilarProductActivity.setFavorite(activity, productId, isFavorite)
    }
}
