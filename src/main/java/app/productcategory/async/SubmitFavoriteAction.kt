/*
 * Submits a favorite change and publishes the outcome as a FavoriteState to both the LiveData and
 * the stored state field.
 */
package app.productcategory.async

import com.fendavel.shop.data.product.network.model.param.FavoriteRequest

class SubmitFavoriteAction(
    private val viewModel: ProductCategoryViewModel,
    private val request: FavoriteRequest
) {
    suspend operator fun invoke() {
        viewModel.favoriteRepository.submitFavorite(request)
            .map {
                // The success text depends on whether the request marked the item as a favorite;
                // null counts as removal.
                val message = if (request.isFavorite == true) "Berhasil disimpan" else "Berhasil dihapus"
                val result = PutFavoriteResult.PutFavoriteSuccess(message)
                FavoriteState(true, result)
            }
            .recover { error ->
                val result = PutFavoriteResult.PutFavoriteFailure(error.message.orEmpty())
                FavoriteState(true, result)
            }
            .onSuccess { state ->
                viewModel.superCategoryListLiveData.value = state
                viewModel.superCategoryState = state
            }
    }
}
