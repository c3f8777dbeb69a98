/*
 * Submits a favorite change and reports the outcome through the cart error state: a Subtitle
 * message on success, and a Title with the error text on failure.
 */
package app.pdp.viewmodel

import app.state4.TitleState
import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class SubmitFavoriteCoroutine( private val viewModel: ProductDetailPageViewModel, private val favoriteRequest: FavoriteRequest ) {

    suspend operator fun invoke(){
        // A null isFavorite takes the same else branch as false, and a null error message becomes
        // an empty title.
        viewModel.favoriteRepository.submitFavorite( favoriteRequest ).fold(
            onSuccess = {
                viewModel._cartErrorState.value = TitleState.Subtitle(if (favoriteRequest.isFavorite==true) "Berhasil disimpan" else "Berhasil dihapus")
            },
            onFailure = {
                viewModel._cartErrorState.value = TitleState.Title(it.message.orEmpty())
            }
        )
    }
}
