/*
 * Submits a favorite change and reports the outcome through the view model's invoice state as a
 * success or error view state.
 */
package com.fendavel.shop.feature.search.view.presentation

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

internal suspend fun submitFavoriteContinuation(viewModel: SearchProductViewModel, request: FavoriteRequest) {
    // The first message is used only when isFavorite is exactly true; false and null both give the
    // second message.
    viewModel.favoriteRepository.submitFavorite(request).fold(
        onSuccess = {
            viewModel.invoiceState.setValue(SearchProductViewState.SuccessState(if (request.isFavorite == true) {
                "Berhasil disimpan"
            } else {
                "Berhasil dihapus"
            }))
        },
        onFailure = { throwable ->
            viewModel.invoiceState.setValue(SearchProductViewState.ErrorState(throwable.message))
        }
    )
}
