/*
 * Loads the super catalogue for the current and saved address ids. It publishes Success with the
 * products, or Fail with the error's message, or an empty string when there is none.
 */
package app.home.viewmodel

import app.state.CatalogueState

suspend fun fetchSuperCatalogue(viewModel: SuperHomeViewModel, forceRefresh: Boolean) {
    val result = viewModel.categoryRepository.getCatalogueProducts(viewModel.getCurrentAddressId(), SuperHomeViewModel.getSavedAddressId(viewModel), forceRefresh)
    if (result.isSuccess.not()) {
        viewModel.catalogueState.value = CatalogueState.Fail(result.exceptionOrNull()?.message ?: "")
        return
    }
    viewModel.catalogueState.value = CatalogueState.Success(result.getOrThrow())
}
