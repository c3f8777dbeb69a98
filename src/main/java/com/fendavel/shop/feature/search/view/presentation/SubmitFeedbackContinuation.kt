/*
 * Submits feedback through the product repository and posts the result to the view model's page
 * state: a toast with the server message on success, or a cleared effect on failure.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.product.network.model.param.FeedbackDataRequest
import com.fendavel.shop.data.product.network.model.response.FeedbackDataNetworkModel

internal suspend fun submitFeedbackContinuation(viewModel: SearchProductViewModel, request: FeedbackDataRequest) {
    viewModel.productRepository.submitFeedback(request).fold(
        onSuccess = { model: FeedbackDataNetworkModel ->
            viewModel.pageState.setValue(SearchViewEffect.ToastEffect(model.message))
        },
        onFailure = {
            viewModel.pageState.setValue(SearchViewEffect.ClearedEffect)
        }
    )
}
