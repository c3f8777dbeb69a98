/*
 * Bridges a favorite callback to SimilarProductActivity.setFavorite, passing the held activity,
 * the position and isFavorite.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

class SimilarProductFavoriteRef(
    val activity: SimilarProductActivity
) : (Int, Boolean, Boolean) -> Unit {
    override fun invoke(position: Int, isFavorite: Boolean, flag: Boolean) {
        SimilarProductActivity.setFavorite(activity, position, isFavorite)
    }
}
