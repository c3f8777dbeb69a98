/*
 * Backs the e-wallet settings screen. On creation it sets the page state, launches checkLinked and
 * loads customer info from the session. Unlink outcomes arrive in unlinkResult, which
 * shopeePayUnlinkCoroutine writes. Each mutable holder is also exposed as a read-only LiveData.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.PaymentApi
import app.payment.XenditEWalletApi
import session.UserSession
import com.fendavel.shop.core.network.model.CustomerInfo
import kotlinx.coroutines.launch

class ShopeePaySettingViewModel(
    val userSession: UserSession,
    val paymentRepository: PaymentApi,
    val xenditEWalletRepository: XenditEWalletApi,
) : ViewModel() {
    val unlinkPageState: MutableLiveData<ShopeePayBalanceState> =
        MutableLiveData(ShopeePayBalanceState.Idle)
    val unlinkPageStateLiveData: LiveData<ShopeePayBalanceState> = unlinkPageState

    val unlinkResult: MutableLiveData<XenditEWalletUnlinkState> = MutableLiveData(XenditEWalletUnlinkState.Idle)
    val unlinkResultLiveData: LiveData<XenditEWalletUnlinkState> = unlinkResult

    val customerInfo: MutableLiveData<CustomerInfo> = MutableLiveData(CustomerInfo())

    init {
        // Moves the page from its initial Idle to Empty before checkLinked is launched.
        unlinkPageState.value = ShopeePayBalanceState.Empty
        viewModelScope.launch {
            checkLinked()
        }
        // Falls back to a default CustomerInfo when the session has none.
        customerInfo.value = userSession.getCustomerInfo() ?: CustomerInfo()
    }
}
