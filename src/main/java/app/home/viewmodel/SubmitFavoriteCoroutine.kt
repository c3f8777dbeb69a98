/*
 * Submits a favorite change and reports the result through _loadState as a saved or removed
 * message, or as an error.
 */
package app.home.viewmodel

import app.state.UiEvent
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

internal suspend fun DynamicChannelViewModel.submitFavoriteCoroutine(
    paramData: FavoriteRequest
) {
    favoriteRepository.submitFavorite(
        paramData
    ).onSuccess {
        // A null isFavorite shows the removed message.
        val message = if (paramData.isFavorite == true) {
            "Berhasil disimpan"
        } else {
            "Berhasil dihapus"
        }
        _loadState.value = UiEvent.ShowMessage(message)
    }.onFailure {
        _loadState.value = UiEvent.ShowError(it.message.orEmpty())
    }
}
