/*
 * Loads top-up products for the build's category into the view model's cancel state, resetting it
 * to EmptyState before the request and setting Success with the response.
 */
package app.payment.presentation

import app.settings.AppSettings
import app.state2.ProductListState

internal class FetchAstroBalanceTopupItemAction(
    private val viewModel: AstroBalanceViewModel
) {
    suspend operator fun invoke() {
        viewModel.mutableCancelState.value = ProductListState.EmptyState

        // The top-up category id differs between staging and production builds
        val categoryId = if(AppSettings.isStagingBuild) 931 else 590

        // The search term is empty and the last two arguments are fixed at 2 and "asc" for every
        // call.
        viewModel.productRepository.getProductsBySearchTerm(
            categoryId,
            "",
            2,
            "asc"
        ).onSuccess { astroBalanceResponse ->
            viewModel.mutableCancelState.value = ProductListState.Success(astroBalanceResponse)
        }.onFailure {
            viewModel.mutableCancelState.value = ProductListState.LoadingState
        }
    }
}
