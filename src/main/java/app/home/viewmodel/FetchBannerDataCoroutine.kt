/*
 * Fetches the banners for one banner id from the view model's banner repository, passing false as
 * the second argument, and publishes the result as a BannerState in cartCountState.
 */
package app.home.viewmodel

import app.state.BannerState

internal class FetchBannerDataCoroutine(
    private val bannerId: Int,
    private val viewModel: HomeViewModel,
) {

    internal suspend fun run() {
        viewModel.bannerRepository.getBanners(bannerId, false).fold(
            onSuccess = { banner ->
                viewModel.cartCountState.value = BannerState.Success(banner)
            },

            onFailure = { throwable ->
                viewModel.cartCountState.value = BannerState.Error(throwable.message.orEmpty())
            },
        )
    }
}
