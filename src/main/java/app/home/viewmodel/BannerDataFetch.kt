package app.home.viewmodel

import app.state.BannerState2

suspend fun GlobalHomeViewModel.fetchBannerData(bannerGroupId: Int) {
    // The global home's banners are asked for. A failure posts Error, empty when there is no
    // message.
    bannerRepository.getBanners(
        bannerGroupId,
        true,
    ).fold(
        onSuccess = { banners ->
            paymentState.value = BannerState2.Success(
                data = banners,
            )
        },
        onFailure = { throwable ->
            paymentState.value = BannerState2.Error(
                message = throwable.message.orEmpty(),
            )
        },
    )
}
