/*
 * Backs campaign configuration calls. The suspending service calls and the remote config read are
 * wrapped in runCatching, so failures come back as a failed Result, while the boolean checks pass
 * straight through to app preferences.
 */
package app.promo.repository

import app.campaign.api.CampaignConfigApi
import app.prefs.AppPreferences
import com.fendavel.shop.data.campaign.model.ProminentDisclosureModel
import com.fendavel.shop.data.campaign.network.service.OnBoardingService
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import app.onboarding.LoginStoriesDataSource
import app.config.RemoteConfig

class OnBoardingRepositoryImpl(
    private val preference: AppPreferences,
    private val onBoardingService: OnBoardingService,
    private val loginStoriesDataSource: LoginStoriesDataSource,
    private val remoteConfig: RemoteConfig
) : CampaignConfigApi {
    override suspend fun getLoginStories() = kotlin.runCatching {
        loginStoriesDataSource.service.getLoginStories()
    }

    override fun isLoginStoriesEnabled() = preference.markProminentDisclosureShown()

    override fun getAppUpdateState() = kotlin.runCatching {
        val task = remoteConfig.fetchAndActivate()
        // Tasks.await blocks the calling thread until fetch and activate finish, so getString
        // reads the newly activated values; a fetch failure is thrown here and becomes a failed
        // Result.
        Tasks.await(task)
        val json = remoteConfig.getString("prominent_disclosure")
        // JSON that Gson cannot parse into ProminentDisclosureModel makes Gson throw, which also
        // ends as a failure.
        Gson().fromJson(json, ProminentDisclosureModel::class.java)
    }

    override fun isAppUpdateRequired() = preference.hasShownProminentDisclosure()

    override suspend fun checkAppUpdate(appVersion: String) = kotlin.runCatching {
        onBoardingService.getAppUpdateInfo(appVersion = appVersion, platform = "android")
    }

    override fun isMaintenanceMode() = preference.isOnBoardingCompleted()

    override fun isFeatureEnabled() = preference.completeOnBoarding()
}
