/*
 * Fetches home banners for a location, sending homeRevampEnabled as the global flag, and maps them
 * to banner data models; runCatching turns any service or mapping exception into a failed Result.
 */
package app.promo.repository

import app.campaign.api.BannerRepository
import app.campaign.mapper.BannerMapper
import com.fendavel.shop.data.campaign.network.service.BannerService

class BannerRepositoryImpl(
    private val bannerService: BannerService,
    private val bannerMapper: BannerMapper
) : BannerRepository {
    override suspend fun getBanners(locationId: Int, homeRevampEnabled: Boolean) = kotlin.runCatching {
        val banners = bannerService.fetchHomeBanner(
            version = "1.9.4",
            locationID = locationId,
            isGlobal = homeRevampEnabled
        ).content?.toList()
        bannerMapper.toBannerDataModels(banners)
    }
}
