/*
 * Sends one favorite request through the view model's favoriteRepository and reports the outcome
 * by writing a TitleState into the view model's bottomBarState, so the result shows up wherever
 * that state is observed.
 */
package app.analytics3

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest
import app.state4.TitleState
import kotlinx.coroutines.CoroutineScope

class SubmitFavoriteCoroutine(
    private val viewModel: DynamicLandingPageViewModel,
    private val request: FavoriteRequest
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // A null isFavorite is not equal to true, so it gets the removal message. A failure shows
        // the error message, or an empty string when the message is null.
        viewModel.favoriteRepository.submitFavorite(request).fold(
            onSuccess = {
                val message = if (request.isFavorite == true) "Berhasil disimpan" else "Berhasil dihapus"
                viewModel.bottomBarState.value = TitleState.Title(message)
            },
            onFailure = { error ->
                viewModel.bottomBarState.value = TitleState.Subtitle(error.message.orEmpty())
            }
        )
    }
}
