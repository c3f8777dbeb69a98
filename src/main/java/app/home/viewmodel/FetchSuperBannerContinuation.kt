/*
 * Loads the banners for the view model's current address id, passing false as the second argument.
 * The outcome goes into categoryState as BannerState.Success, or as BannerState.Failed with the
 * message, which is empty when the throwable has none.
 */
package app.home.viewmodel

import app.state.BannerState

class FetchSuperBannerContinuation(
    private val viewModel: SuperHomeViewModel
) {
    /**
     * This invoke is not declared operator, so callers must call invoke() by name.
     */
    suspend fun invoke() {
        val result = viewModel.bannerRepository.getBanners(
            viewModel.getCurrentAddressId(),
            false
        )
        result.fold(
            onSuccess = { banners ->
                viewModel.categoryState.value = BannerState.Success(banners)
            },
            onFailure = { throwable ->
                viewModel.categoryState.value = BannerState.Failed(throwable.message.orEmpty())
            }
        )
    }
}
