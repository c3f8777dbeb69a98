package app.campaign.api

import com.fendavel.shop.data.campaign.network.model.response.AppUpdateInfo
import com.fendavel.shop.data.campaign.network.model.response.LoginStories

interface CampaignConfigApi {
    /**
     * A successful Result may still hold null.
     */
    suspend fun getLoginStories(): Result<LoginStories>

    fun isLoginStoriesEnabled(): Boolean

    /**
     * Typed as Any, so callers have to cast the state before use.
     */
    fun getAppUpdateState(): Any

    fun isAppUpdateRequired(): Boolean

    suspend fun checkAppUpdate(version: String): Result<AppUpdateInfo>

    fun isMaintenanceMode(): Boolean

    fun isFeatureEnabled(): Boolean
}
