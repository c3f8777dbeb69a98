/*
 * Holds the OVO settings screen state and the customer info. It starts a balance check as soon as
 * it is created. The state is exposed as the same MutableLiveData, so checkOvoLinked and unlinkOvo
 * can write to it directly.
 */
package app.payment.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.PaymentApi
import app.payment.XenditEWalletApi
import session.UserSession
import com.fendavel.shop.core.network.model.CustomerInfo
import kotlinx.coroutines.launch

class OvoSettingViewModel(
    private val userSession: UserSession,
    val paymentRepository: PaymentApi,
    val xenditEWalletRepository: XenditEWalletApi
) : ViewModel() {
    private val mutableUiState = MutableLiveData<XenditEWalletBalanceState>(XenditEWalletBalanceState.Idle)
    val uiState: MutableLiveData<XenditEWalletBalanceState> = mutableUiState

    /**
     * Starts as an empty CustomerInfo, so observers never receive null.
     */
    val customerInfo = MutableLiveData<CustomerInfo>(CustomerInfo())

    init {
        mutableUiState.value = XenditEWalletBalanceState.Loading

        viewModelScope.launch { checkOvoLinked() }

        // If the session has no customer info, an empty one is used.
        customerInfo.value = userSession.getCustomerInfo() ?: CustomerInfo()
    }
}
