/*
 * Starts the referral-settings and current-account requests at the same time, waits for both, and
 * merges them into one AccountDataModel wrapped in a Result. If either request fails, the whole
 * call returns a failed Result instead.
 */
package account2

import account.model.AccountDataModel
import account.model.CurrentModel
import account.model.ReferralModel
import com.fendavel.shop.data.customer.network.model.response.Current
import com.fendavel.shop.data.customer.network.model.response.ReferralNetworkModel
import customer.api.CustomerAccountApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetAccountData(private val accountRepository: CustomerAccountApi) {
    suspend operator fun invoke(): Result<AccountDataModel> = coroutineScope {
        // Both async calls start before either is awaited, so the two requests run concurrently.
        // Because coroutineScope waits for all its children, an early failure return still waits
        // for the other request to finish.
        val referralData = async { accountRepository.referralSetting() }
        val currentAccount = async { accountRepository.currentAccount() }

        val (referralResponse, currentAccountResponse) = Pair<ReferralNetworkModel, Current>(
            referralData.await().getOrElse {
                return@coroutineScope Result.failure(Exception("Fail to get referral banner data"))
            },
            currentAccount.await().getOrElse {
                return@coroutineScope Result.failure(Exception("Fail to get referral banner data"))
            }
        )
        // The point value comes from the referral response. Every other field in this model comes
        // from the account response.
        val currentModel = CurrentModel(
            point = referralResponse.point,
            email = currentAccountResponse.email,
            phone = currentAccountResponse.phoneNumber,
            firstName = currentAccountResponse.firstName,
            lastName = currentAccountResponse.lastName,
        )
        // The arguments are positional, so their order must match ReferralModel's constructor. The
        // referral code is the only value taken from the account response.
        val referralModel = ReferralModel(
            referralResponse.imageUrl,
            referralResponse.bannerTitle,
            referralResponse.bannerMessage,
            referralResponse.message,
            currentAccountResponse.referralCode
        )
        Result.success(AccountDataModel(currentModel, referralModel))
    }
}
