package app.campaign.mapper

import app.discount2.Mapper
import com.fendavel.shop.data.campaign.model.BannerDataModel
import com.fendavel.shop.data.campaign.network.model.response.BannerNetworkModel
import extensions.toIntOrZero

/**
 * Maps network banners to BannerDataModel, replacing missing values with defaults so callers never
 * receive null fields.
 */
object BannerMapper: Mapper {
    /**
     * The cast is to a nullable type, so null passes through and maps to a default banner. Any
     * other type throws ClassCastException.
     */
    override fun map(input: Any?): Any = bannerNetworkModel(input as BannerNetworkModel?)
    override fun mapList(input: List<*>?): List<*> = input?.map { bannerNetworkModel(it as BannerNetworkModel?) } ?: emptyList<BannerDataModel>()

    /**
     * A null input still yields a banner with bannerActive true and isCatalogue false.
     */
    private fun bannerNetworkModel(input: BannerNetworkModel?) = BannerDataModel(
        bannerImageUrl = input?.bannerImageUrl.orEmpty(),
        bannerId = input?.bannerId.toIntOrZero(),
        categoryId = input?.categoryId.toIntOrZero(),
        bannerActive = input?.bannerActive ?: true,
        bannerName = input?.bannerName.orEmpty(),
        bannerUrlLink = input?.bannerUrlLink.orEmpty(),
        bannerPosition = input?.bannerPosition.toIntOrZero(),
        isCatalogue = input?.isCatalogue ?: false,
        targetingType = input?.targetingType.toIntOrZero(),
        textColor = input?.textColor.orEmpty(),
        newBannerImageUrl = BannerDataModel.NewBannerDataModel(
            imageUrlSmall = input?.newBannerImageUrl?.imageUrlSmall.orEmpty(),
            imageUrlMedium = input?.newBannerImageUrl?.imageUrlMedium.orEmpty(),
            imageUrlLarge = input?.newBannerImageUrl?.imageUrlLarge.orEmpty()
        )
    )
}
