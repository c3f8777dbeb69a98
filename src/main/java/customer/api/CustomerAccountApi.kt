/*
 * Declares suspending account operations: review prompt, referral setting, current account,
 * deactivation content and deactivation itself, each wrapping its outcome in a Result that callers
 * must unwrap.
 */
package customer.api

import com.fendavel.shop.data.customer.model.ReviewPromptDataModel
import com.fendavel.shop.data.customer.network.model.response.Current
import com.fendavel.shop.data.customer.network.model.response.DeactivateAccountResponse
import com.fendavel.shop.data.customer.network.model.response.DeactivateContentResponse
import com.fendavel.shop.data.customer.network.model.response.ReferralNetworkModel

interface CustomerAccountApi {
    suspend fun getReviewPrompt(): Result<ReviewPromptDataModel>

    suspend fun referralSetting(): Result<ReferralNetworkModel>

    /**
     * Takes no arguments, so the account to deactivate is not passed in by the caller.
     */
    suspend fun deactivateAccount(): Result<DeactivateAccountResponse>

    suspend fun currentAccount(): Result<Current>

    suspend fun getDeactivateContent(): Result<DeactivateContentResponse>
}
