/*
 * Fetches the login campaign text through the held service and returns a Result that holds any
 * thrown failure.
 */
package app.promo.repository

import app.campaign.api.CampaignTextApi
import app.login.LoginServiceHolder

class LoginRepositoryImpl(
    private val fetchLoginCampaignDataSource: LoginServiceHolder
) : CampaignTextApi {
    override suspend fun getCampaignText() = kotlin.runCatching {
        fetchLoginCampaignDataSource.service.fetchCampaignText()
    }
}
