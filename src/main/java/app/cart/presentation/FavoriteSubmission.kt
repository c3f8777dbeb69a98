/*
 * Submits a favorite request through the view model's repository and turns the result into a UI
 * event on the selection state, either a message or an error.
 */
package app.cart.presentation

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class FavoriteSubmission(
    private val viewModel: PwpViewModel,
    private val request: FavoriteRequest
) {
    suspend operator fun invoke() {
        viewModel.favoriteRepository.submitFavorite(request)
            .onSuccess {
                // The saved message appears only when isFavorite is exactly true; false and null
                // both show the removal message.
                viewModel.mutableSelectionState.value = UiEvent.ShowMessage(
                    if (request.isFavorite == true) "Berhasil disimpan"
                    else "Berhasil dihapus"
                )
            }.onFailure { exception ->
                viewModel.mutableSelectionState.value =
                    UiEvent.ShowError(exception.message.orEmpty())
            }
    }
}
