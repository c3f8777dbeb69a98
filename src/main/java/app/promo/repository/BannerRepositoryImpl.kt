package app.promo.repository

import app.campaign.api.BannerRepository
import app.campaign.mapper.BannerMapper
import com.fendavel.shop.data.campaign.network.service.BannerService
import z70.y_2

class BannerRepositoryImpl(
    private val bannerService: BannerService,
    private val bannerMapper: BannerMapper
) : BannerRepository {
    /**
     * Errors from the network call or from mapping come back as a failed Result instead of being
     * thrown.
     */
    override suspend fun getHomeBanner(locationId: Int, homeRevampEnabled: Boolean) = kotlin.runCatching {
        // If content is null, the mapper receives null.
        val banners = bannerService.fetchHomeBanner(
            appVersion = "1.9.4",
            locationId = locationId,
            homeRevampEnabled = homeRevampEnabled
        ).content?.let { y_2.R1(it) }
        bannerMapper.toBannerDataModels(banners)
    }
}
