/*
 * Loads the guest home data. It reads the stored guest-mode config first. It then fetches banners
 * and sub-categories for the config's locationId in parallel inside one coroutineScope. A result
 * comes back only when both calls succeed.
 */
package app.guesthome.domain

import app.campaign.api.BannerRepository
import app.guest.home2.GuestHomeData
import app.prefs.AppPreferences
import app.product.remote.CatalogueService
import usecase.BaseUseCase
import com.fendavel.shop.data.miscellaneous.model.GuestModeConfigDataModel
import com.fendavel.shop.data.miscellaneous.model.resultToConfigDataModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GuestHomeUseCase(
    private val bannerRepository: BannerRepository,
    private val categoryRepository: CatalogueService,
    private val appPreference: AppPreferences,
) : BaseUseCase<Result<GuestHomeData>>() {
    override suspend fun executeOnBackground(): Result<GuestHomeData> = coroutineScope {
        // This read must come first, because both requests need its locationId.
        val configDataModel = appPreference
            .getObject(
                GuestModeConfigDataModel::class.java,
                "guest_mode_config",
            ).resultToConfigDataModel()

        val bannersDeferred = async {
            bannerRepository.getBanners(
                configDataModel.locationId,
                false,
            )
        }
        val categoriesDeferred = async {
            categoryRepository.getSubCategories(configDataModel.locationId)
        }

        // Both requests have to succeed, otherwise the whole result fails
        val bannerResult = bannersDeferred.await()
        // coroutineScope still waits for its unfinished children, so a banner failure returns only
        // after the categories request also completes.
        if (bannerResult.isFailure) {
            return@coroutineScope Result.failure(Exception(""))
        }

        val categoriesResult = categoriesDeferred.await()
        if (categoriesResult.isFailure) {
            return@coroutineScope Result.failure(Exception(""))
        }

        // getOrNull is reached only on success, so categories holds whatever value the service
        // returned, which may itself be null.
        val categories = categoriesResult.getOrNull()

        Result.success(GuestHomeData(bannerResult.getOrNull(), categories))
    }
}
