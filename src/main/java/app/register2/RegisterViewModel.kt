/*
 * Holds the registration screen's state and validates the referral code as it is typed. Each value
 * written to referralCodeState is debounced and then checked through CampaignApi. The result goes
 * both to checkReferralState, which is Compose state, and to one-shot effects sent on a channel.
 * The helper coroutine classes read and write the public fields directly, so this view model acts
 * as their shared state.
 */
package app.register2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.events.CartUpdateActions
import app.campaign.api.CampaignApi
import app.prefs.AppPreferences
import session.UserSession
import auth.otp.UiState
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.core.network.model.PromoCodeDataModel
import com.fendavel.shop.data.campaign.network.model.request.CheckReferralRequest
import com.fendavel.shop.feature.onboarding.loginregister.register.presentation.CheckReferralCodeState
import referral.model.CustomerResult
import referral.model.ReferralEffect
import referral.model.ReferralInputResult
import referral.model.ReferralValidation
import customer.api.CustomerAddressApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val promoRepository: CampaignApi,
    val customerDataRepository: CustomerAddressApi,
    val userSession: UserSession,
    val registerAnalytics: CartUpdateActions,
    val preference: AppPreferences
) : ViewModel() {

    /**
     * Only this internal property is writable; outside code observes it through the read-only
     * promoCodeLiveData.
     */
    internal val promoCodeResult = MutableLiveData<PromoCodeDataModel>()
    val promoCodeLiveData: LiveData<PromoCodeDataModel> = promoCodeResult

    /**
     * Starts as Loading. ChangeFirstNameCoroutine saves promo data only when this holds Success at
     * the moment the update succeeds.
     */
    val checkReferralState: MutableState<CheckReferralCodeState> = mutableStateOf(CheckReferralCodeState.Loading)
    val customerDataState: MutableState<CustomerResult> = mutableStateOf(CustomerResult.Initial)

    /**
     * Starts as null, so the debounced collector first sees an empty code and resets the referral
     * state to Initial.
     */
    internal val referralCodeState = MutableStateFlow<String?>(null)
    /**
     * A Channel created with no arguments has no buffer, so send suspends until a collector
     * receives the effect. receiveAsFlow also hands each effect to only one collector.
     */
    private val referralCodeChannel = Channel<ReferralEffect>()
    val referralCodeChannelFlow = referralCodeChannel.receiveAsFlow()

    val userStatusState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * This is the same MutableStateFlow object, not a read-only view of it.
     */
    val userStatusFlow = userStatusState

    init {
        viewModelScope.launch {
            // Only a value left unchanged for 500 ms passes through. For example, typing "A", "AB"
            // and "ABC" within 500 ms checks only "ABC". StateFlow also skips a value equal to the
            // previous one, so an unchanged code is not checked again.
            referralCodeState.debounce(500).collect { referralCode: String? ->
                if (referralCode.isNullOrBlank()) {
                    // user not input txt will sent referral code is empty, and reset all
                    checkReferralState.value = CheckReferralCodeState.Initial
                    referralCodeChannel.send(ReferralEffect.Idle)
                } else {
                    // The collector handles one value at a time, so a newer code waits until this
                    // request and its sends finish.
                    promoRepository.checkReferral(CheckReferralRequest(referralCode))
                        .onSuccess { response ->
                            if (response.status != false) { // success case
                                referralCodeChannel.send(
                                    ReferralEffect.InputReferralSuccessEffect(
                                        ReferralValidation.ReferralValidInput(
                                            message = response.message.orEmpty(),
                                            toastMessage = response.toasterMessage.orEmpty(),
                                            status = response.status ?: false
                                        )
                                    )
                                )
                                // The effect is sent before the state changes, so this assignment
                                // waits on the channel send.
                                checkReferralState.value = CheckReferralCodeState.Success(referralCode, response)
                            } else { // failed case
                                referralCodeChannel.send(
                                    ReferralEffect.InputReferralErrorEffect(
                                        ReferralInputResult.ReferralInvalidInput(
                                            message = response.message.orEmpty()
                                        )
                                    )
                                )
                                checkReferralState.value = CheckReferralCodeState.Failed(response.message.orEmpty())
                            }
                        }
                        .onFailure { ex ->
                            checkReferralState.value = CheckReferralCodeState.Failed(ex.message.orEmpty())
                        }
                }
            }
        }
    }
}
