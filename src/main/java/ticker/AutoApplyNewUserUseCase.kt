/*
 * Submits the stored promo code on the IO dispatcher for a session flagged as a new buyer coming
 * from login. It clears the stored promo data only after a successful submission.
 */
package ticker

import app.campaign.api.CampaignApi
import com.fendavel.shop.data.campaign.network.model.request.AutoApplyNewUserRequest
import com.fendavel.shop.data.campaign.network.model.response.SubmitAutoApplyResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import session.UserSession

class AutoApplyNewUserUseCase(
    private val ioDispatcher: CoroutineDispatcher,
    private val userSession: UserSession,
    private val promoRepository: CampaignApi
) {

    // Returns null when the session does not qualify for the new-user promo
    suspend operator fun invoke(): Result<SubmitAutoApplyResponse>? {
        return withContext(ioDispatcher) {
            // Needs promo data marked both from login and as a new buyer. Missing customer info
            // makes null != 0, which passes the id check.
            when ((userSession.getPromoCodeData()?.getFromLogin() == true) &&
                    (userSession.getPromoCodeData()?.getNewBuyer() == true) && (userSession.getCustomerInfo()?.customerId != 0)) {
                true -> {
                    val param = AutoApplyNewUserRequest(
                        userSession.getPromoCodeData()?.getPromoCode()
                    )
                    promoRepository.submitAutoApply(param)
                        .map {
                            // Runs inside map, so a failed submission keeps the promo data for a
                            // later call.
                            userSession.clearPromoCodeData()
                            it
                        }
                }
                false -> null
            }
        }
    }
}
