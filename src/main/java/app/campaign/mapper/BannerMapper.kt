/*
 * Converts banner network responses into banner data models, filling every missing field with a
 * default, and converts a banner channel's slot item into the home screen's banner UI model. Both
 * public mapping methods send each element through one private builder, so a null element still
 * yields a complete model instead of an error.
 */
package app.campaign.mapper

import app.customer.address.BannerUiModel
import com.fendavel.shop.data.campaign.model.BannerDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForBannerDataModel
import com.fendavel.shop.data.campaign.network.model.response.BannerNetworkModel
import extensions.toIntOrZero

class BannerMapper {
    /**
     * The untyped input is cast to BannerNetworkModel?, so null is accepted and gives a defaulted
     * model, while a value of any other type throws ClassCastException.
     */
    fun map(input: Any?): Any = bannerNetworkModel(input as BannerNetworkModel?)
    /**
     * A null list gives an empty list, but null elements inside the list are not dropped: each one
     * becomes a defaulted model.
     */
    fun toBannerDataModels(input: List<*>?): List<BannerDataModel> = input?.map { bannerNetworkModel(it as BannerNetworkModel?) } ?: emptyList<BannerDataModel>()

    /**
     * Strings default to empty through orEmpty and numbers go through toIntOrZero; bannerActive
     * defaults to true while isCatalogue defaults to false; newBannerImageUrl is always built,
     * holding three empty URLs when the response has none.
     */
    private fun bannerNetworkModel(input: BannerNetworkModel?) = BannerDataModel(
        bannerUrlImage = input?.bannerUrlImage.orEmpty(),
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

    companion object {
        /** A banner of a banner channel as the home shows it; its place on screen is set when shown. */
        fun toBannerModelFromChannel(slotItem: DynamicChannelForBannerDataModel.Banner): BannerUiModel = BannerUiModel(
            bannerId = slotItem.bannerId,
            name = slotItem.name,
            categoryId = slotItem.categoryId,
            position = slotItem.position,
            urlImage = slotItem.urlImage,
            urlLink = slotItem.urlLink,
            active = slotItem.active,
            isCatalogue = slotItem.isCatalogue
        )
    }
}
