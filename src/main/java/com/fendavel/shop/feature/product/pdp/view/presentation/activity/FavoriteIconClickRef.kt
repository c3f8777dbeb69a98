/*
 * Toggles the favorite flag when the icon is tapped. It sends the inverse of isFavorite, so a
 * favorited product (true) is sent false, hands UpdateFavoriteCoroutine to a3.m_2.P, then records
 * the click with the product tracker.
 */
package com.fendavel.shop.feature.product.pdp.view.presentation.activity

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import kotlin.jvm.internal.FunctionReferenceImpl
import pdpviewmodel.UpdateFavoriteCoroutine

class FavoriteIconClickRef(activity: ProductDetailPageActivity) :
    FunctionReferenceImpl(1, activity, ProductDetailPageActivity::class.java, "favoriteIconClick", "favoriteIconClick(Z)V", 0),
    (Boolean) -> Unit {

    override fun invoke(isFavorite: Boolean) {
        val activity = this.receiver as ProductDetailPageActivity
        val viewModel = activity.productViewModel()
        val request = FavoriteRequest(activity.productId, !isFavorite)
        a3.m_2.P(androidx.lifecycle.s.J(viewModel), UpdateFavoriteCoroutine(viewModel, request, null))
        activity.productTracker().trackFavoriteClick(activity.productId)
    }
}
