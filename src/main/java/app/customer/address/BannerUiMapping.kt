package app.customer.address

import com.fendavel.shop.data.campaign.model.BannerDataModel

/** A banner as the home screen shows it; the place on screen is set when the list is shown. */
fun BannerDataModel.toBannerUiModel(): BannerUiModel = BannerUiModel(
    bannerId = bannerId,
    name = bannerName,
    categoryId = categoryId,
    position = bannerPosition,
    urlImage = bannerUrlImage,
    urlLink = bannerUrlLink,
    active = bannerActive,
    isCatalogue = isCatalogue,
    targetingType = targetingType,
    textColor = textColor,
    newBannerImageUrl = BannerUiModel.NewBannerImageUiModel(
        imageUrlSmall = newBannerImageUrl.imageUrlSmall,
        imageUrlMedium = newBannerImageUrl.imageUrlMedium,
        imageUrlLarge = newBannerImageUrl.imageUrlLarge,
    ),
)
