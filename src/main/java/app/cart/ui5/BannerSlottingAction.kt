/*
 * Forwards the banner list captured at construction, the Boolean it receives, and the current
 * channel title to the slotting callback.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.BannerUiModel
import com.fendavel.shop.data.product.model.DynamicChannelForBannerDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import kotlin.jvm.internal.Lambda

internal class BannerSlottingAction(
    private val onBannerSlotting: Function3<List<BannerUiModel>, Boolean, String, Unit>,
    private val bannerList: List<BannerUiModel>,
    private val slottingState: State<DynamicChannelForSlottingDataModel>
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // The list is fixed when the action is built, but the title is read from state on each
        // call; a slotting model that is not a banner channel gives an empty title.
        onBannerSlotting(
            bannerList,
            p1,
            (slottingState.value as? DynamicChannelForBannerDataModel)?.channelTitle.orEmpty()
        )
    }
}
