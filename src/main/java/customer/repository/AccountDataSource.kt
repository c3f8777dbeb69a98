package customer.repository

import com.fendavel.shop.data.customer.model.ReviewPromptDataModel
import com.fendavel.shop.data.customer.network.service.AccountService
import customer.api.CustomerAccountApi

/**
 * The account calls of AccountService; each failure comes back as a failed Result.
 */
class AccountDataSource(private val accountService: AccountService) : CustomerAccountApi {
    override suspend fun getReviewPrompt() = runCatching {
        // A missing result means no prompt.
        ReviewPromptDataModel(accountService.getReviewPrompt().reviewPromptData?.result ?: false)
    }

    override suspend fun referralSetting() = runCatching { accountService.getReferralSetting() }

    override suspend fun deactivateAccount() = runCatching { accountService.deactivateAccount() }

    override suspend fun currentAccount() = runCatching { accountService.getCurrent() }

    override suspend fun getDeactivateContent() = runCatching { accountService.deactivateAccountContent() }
}
