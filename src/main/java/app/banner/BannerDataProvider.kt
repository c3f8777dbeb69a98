/*
 * Returns the banner at a fixed list position whenever invoked.
 */
package app.banner

import com.fendavel.shop.data.campaign.model.BannerDataModel
import kotlinx.collections.immutable.ImmutableList

// Banner Data Provider
class BannerDataProvider(
    @JvmField val index: Int,
    @JvmField val provider: ImmutableList<BannerDataModel>
) : Function0<BannerDataModel> {
    /**
     * An out-of-range index fails here, not at construction.
     */
    override fun invoke(): BannerDataModel = provider[index]
}
