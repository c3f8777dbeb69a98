package app.home.viewmodel

import app.state.BannerState2

suspend fun GlobalHomeViewModel.fetchBannerData(bannerGroupId: Int) {
    // Shuffling is requested, so the banner order can differ between calls. A failure posts Error,
    // empty when there is no message.
    bannerRepository.getBanners(
        bannerGroupId = bannerGroupId,
        isNeedShuffle = true,
    ).fold(
        onSuccess = { banners ->
            paymentState.value = BannerState2.Success(
                banners = banners,
            )
        },
        onFailure = { throwable ->
            paymentState.value = BannerState2.Error(
                message = throwable.message.orEmpty(),
            )
        },
    )
}
