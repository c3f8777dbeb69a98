/*
 * Submits a favorite toggle for a product by launching SubmitFavoriteCoroutine in the view model's
 * scope, so the request runs in that scope rather than in the composition.
 */
package com.fendavel.shop.feature.product.dlp.presentation.ui

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.routing.launchFlowCollection
import app.analytics3.SubmitFavoriteCoroutine

internal class FavoriteClickHandler(
    private val activity: DynamicLandingPageActivity
) : (
    Int,
    Boolean,
    Boolean
) -> Unit {
    override fun invoke(
        productId: Int,
        isFavorite: Boolean,
        isLoginFlow: Boolean
    ) {
        // The request carries only the product id and the new favorite flag; the coroutine object
        // is invoked with the block's receiver.
        launchFlowCollection(
            coroutineScope = activity.viewModel.viewModelScope,
            coroutineBlock = {
                SubmitFavoriteCoroutine(
                    viewModel = activity.viewModel,
                    request = FavoriteRequest(
                        productId,
                        isFavorite
                    )
                )(this)
            }
        )
    }
}
