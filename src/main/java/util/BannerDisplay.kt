package util

import app.customer.address.BannerUiModel

/** The banners in the order shown, each numbered by its place on screen from 1 for tracking. */
fun List<BannerUiModel>.toDisplayList(): List<BannerUiModel> =
    mapIndexed { index, banner -> banner.copy(positionOnScreen = index + 1) }
