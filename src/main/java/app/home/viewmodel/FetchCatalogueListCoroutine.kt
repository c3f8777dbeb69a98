/*
 * Loads a catalogue through the view model's category repository and stores the outcome in
 * productDetailState as CatalogueState.Success or CatalogueState.Fail, with empty text when the
 * failure has no message.
 */
package app.home.viewmodel

import app.state.CatalogueState

internal class FetchCatalogueListCoroutine(
    private val categoryId: Int,
    private val viewModel: HomeViewModel,
) {

    internal suspend fun run() {
        (
            if (categoryId != 0) {
                viewModel.categoryRepository.getCatalogue(categoryId)
            } else {
                viewModel.categoryRepository.getCatalogueDefault()
            }
        ).fold(
            onSuccess = { catalogue ->
                viewModel.productDetailState.value = CatalogueState.Success(catalogue)
            },

            onFailure = { throwable ->
                viewModel.productDetailState.value = CatalogueState.Fail(throwable.message.orEmpty())
            },
        )
    }
}
