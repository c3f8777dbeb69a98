/*
 * Submits a favorite change through the repository and turns the outcome into bottom bar feedback:
 * a subtitle on success, or a title carrying the error message on failure.
 */
package app.pdp.viewmodel

import app.state4.TitleState
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

internal suspend fun SimilarProductViewModel.submitFavoriteContinuation(request: FavoriteRequest) {
    val result = favoriteRepository.submitFavorite(request)
    result.fold(
        onSuccess = {
            val kontenText =
                if (request.isFavorite == true) "Berhasil disimpan"
                else "Berhasil dihapus"
            _bottomBarInfoState.value = TitleState.Subtitle(kontenText)
        },
        onFailure = { error -> _bottomBarInfoState.value = TitleState.Title(error.message) }
    )
}
