package app.category.ui

import app.customer.address.BannerUiModel

/**
 * Callback of banner, index and channel name that discards all its inputs.
 */
internal object CartIntStringIgnorer : (BannerUiModel, Int, String) -> Unit {
    override fun invoke(banner: BannerUiModel, index: Int, channelName: String) {}
}
