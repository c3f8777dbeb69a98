/*
 * States of a referral code check: initial, loading, failed with a message, or a success holding
 * the checked code and its response.
 */
package referral.model

import com.fendavel.shop.data.campaign.network.model.response.CheckReferralCodeResponse

sealed class ReferralCheckResult {
    object Loading : ReferralCheckResult()

    data class Failed(val message: String) : ReferralCheckResult()
    data class Success(val referralCode: String, val data: CheckReferralCodeResponse) :
        ReferralCheckResult()

    object Initial : ReferralCheckResult()
}
