/*
 * Reports a banner together with its one-based position in the current banner list and the banner
 * channel title, reading both states when invoked rather than when built.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.BannerUiModel
import com.fendavel.shop.data.product.model.DynamicChannelForBannerDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import kotlin.jvm.internal.Lambda

internal class BannerIndexAction(
    private val bannerItem: BannerUiModel,
    private val onBannerIndexed: Function3<BannerUiModel, Int, String, Unit>,
    private val bannerListState: State<List<BannerUiModel>>,
    private val slottingState: State<DynamicChannelForSlottingDataModel>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // If the banner is no longer in the list, indexOf gives -1 and position 0 is reported; a
        // banner at index 2 is reported as 3.
        val index = bannerListState.value.indexOf(bannerItem)
        onBannerIndexed(
                bannerItem,
                index + 1,
                (slottingState.value as? DynamicChannelForBannerDataModel)?.channelTitle.orEmpty()
        )
    }
}
