/*
 * Declares a suspend lookup of banners by position, with a preview flag.
 */
package app.campaign.api

import com.fendavel.shop.data.campaign.model.BannerDataModel

interface BannerRepository {
    suspend fun getBanners(
        positionId: Int,
        isPreview: Boolean
    ): Result<List<BannerDataModel>>
}
