package app.campaign.api

import com.fendavel.shop.data.campaign.model.ProminentDisclosureModel
import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import com.fendavel.shop.data.campaign.network.model.response.LoginStories

interface CampaignConfigApi {
    /**
     * A successful Result may still hold null.
     */
    suspend fun getLoginStories(): Result<LoginStories>

    fun isLoginStoriesEnabled(): Boolean

    /**
     * The prominent disclosure read from remote config; a failed fetch comes back as a failure.
     */
    fun getAppUpdateState(): Result<ProminentDisclosureModel>

    fun isAppUpdateRequired(): Boolean

    suspend fun checkAppUpdate(version: String): Result<AppUpdateInfo>

    fun isMaintenanceMode(): Boolean

    fun isFeatureEnabled(): Boolean
}
