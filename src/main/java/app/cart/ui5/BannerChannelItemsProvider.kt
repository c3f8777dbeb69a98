/*
 * Builds banner UI models from the current value of a compose State, reading it again on each
 * invoke so the latest channel is used.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.BannerUiModel
import app.campaign.mapper.BannerMapper
import com.fendavel.shop.data.product.model.DynamicChannelForBannerDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel

internal class BannerChannelItemsProvider(
    val channelState: State<DynamicChannelForSlottingDataModel>,
) : Function0<List<BannerUiModel>> {

    override fun invoke(): List<BannerUiModel> {
        // A channel that is not a banner channel, or has no banners list, ends as an empty list
        // through orEmpty.
        val bannerSlots = (channelState.value as? DynamicChannelForBannerDataModel)
            ?.banners?.map { bannerDataResponse -> BannerMapper.toBannerModelFromChannel(slotItem = bannerDataResponse) }
        // At most the first four banners are shown.
        return bannerSlots.orEmpty().take(4)
    }
}
