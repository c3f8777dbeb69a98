/*
 * Holds the GoPay settings screen state: on creation it starts a balance load and copies the
 * session's customer info, and it exposes unlink results that UnlinkGoPayAction posts.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.GoPayApi
import app.payment.PaymentApi
import app.payment.card.GetGopayBalanceUseCase
import session.UserSession
import com.fendavel.shop.core.network.model.CustomerInfo
import com.fendavel.shop.data.payment.model.GoPayUnlinkDataModel
import kotlinx.coroutines.launch

class GoPaySettingViewModel(
    val getGopayBalanceUseCase: GetGopayBalanceUseCase,
    val goPayRepository: GoPayApi,
    val paymentRepository: PaymentApi,
    private val userSession: UserSession
): ViewModel() {

    /**
     * Internal so UnlinkGoPayAction can post results; holds Idle until an unlink completes.
     */
    internal val mutableEvents = MutableLiveData<UnlinkResult>(UnlinkResult.Idle)
    val events: LiveData<UnlinkResult> = mutableEvents

    private val mutableBalanceState = MutableLiveData<GoPayBalanceState>(GoPayBalanceState.Loading)
    val balanceState: LiveData<GoPayBalanceState> = mutableBalanceState

    val customerInfo = MutableLiveData(CustomerInfo())

    init {
        mutableBalanceState.value = GoPayBalanceState.Loading
        // The balance load runs in viewModelScope, so it is cancelled when the view model is
        // cleared; its outcome replaces Loading with Success or Fail.
        viewModelScope.launch {
            getGopayBalanceUseCase().onSuccess { data ->
                mutableBalanceState.value = GoPayBalanceState.Success(data)
            }.onFailure { error ->
                mutableBalanceState.value = GoPayBalanceState.Fail(error)
            }
        }

        // When the session has no customer info, the default CustomerInfo() stays in place.
        userSession.customerInfo?.let {
            customerInfo.value = it
        }
    }

}
