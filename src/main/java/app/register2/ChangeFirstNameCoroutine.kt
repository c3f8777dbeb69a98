/*
 * Sends a first-name update through the view model's repository and publishes the outcome in
 * customerDataState. On success it also saves promo code data when the referral check had already
 * succeeded, then starts a user-status fetch in the view model's scope. On failure, an HTTP 401
 * becomes InvalidAuth and any other error becomes Failed.
 */
package app.register2

import androidx.lifecycle.viewModelScope
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import com.fendavel.shop.data.customer.model.CustomerDataModel
import com.fendavel.shop.data.customer.network.model.request.FirstNameRequest
import com.fendavel.shop.feature.onboarding.loginregister.register.presentation.CheckReferralCodeState
import referral.model.CustomerResult
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChangeFirstNameCoroutine(private val viewModel: RegisterViewModel, private val request: FirstNameRequest) {
    suspend fun run() {
        viewModel.customerDataRepository.updateFirstName(request)
            .onSuccess { result: CustomerDataModel ->
                viewModel.customerDataState.value = CustomerResult.Success(result)

                // 最終登入成功才可存到 PromoCodeData
                if (viewModel.checkReferralState.value is CheckReferralCodeState.Success) {
                    // The state is read a second time here, so the cast repeats the type check
                    // made on the line above.
                    val success = viewModel.checkReferralState.value as CheckReferralCodeState.Success

                    viewModel.userSession.savePromoCodeData(
                        PromoCodeDataModel(
                            fromLogin = true,
                            isNewBuyer = true,
                            promoCode = success.referralCode,
                            toasterMessage = success.response.toasterMessage
                        )
                    )
                }

                // The fetch is launched rather than awaited, so run returns before userStatusState
                // is updated.
                val coroutine = FetchCurrentUserStatusCoroutine(viewModel)
                viewModel.viewModelScope.launch { coroutine.run() }
            }
            .onFailure { throwable ->
                val state: CustomerResult = when (throwable) {
                    is HttpException -> { // invalid auth state
                        // For example, 401 maps to InvalidAuth, while 500 or a non-HTTP error maps
                        // to Failed.
                        if (throwable.code() == 401) {
                            // message() is Retrofit's HTTP status message, not the Kotlin
                            // exception message used in the other branches.
                            CustomerResult.InvalidAuth(throwable.message())
                        } else {
                            CustomerResult.Failed(throwable.message.orEmpty())
                        }
                    }
                    else -> {
                        CustomerResult.Failed(throwable.message.orEmpty())
                    }
                }
                viewModel.customerDataState.value = state
            }
    }
}
