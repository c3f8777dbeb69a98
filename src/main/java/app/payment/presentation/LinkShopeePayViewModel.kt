/*
 * Holds the state of the e-wallet linking screen. linkState starts as Pending and is updated by
 * linkShopeePayCoroutine.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.XenditEWalletApi
import session.UserSession
import app.state2.XenditEWalletLinkResult

class LinkShopeePayViewModel(val xenditEWalletRepository:XenditEWalletApi, userSession: UserSession) :
    ViewModel() {
    val linkState: MutableLiveData<XenditEWalletLinkResult> =
        MutableLiveData(XenditEWalletLinkResult.Pending)
    val linkStateLiveData : LiveData<XenditEWalletLinkResult> = linkState

   val phoneNumber: MutableLiveData<String> = MutableLiveData("")

    init {
        // Prefills the number from the session's customer info, or uses an empty string when there
        // is no info or no phone number.
        phoneNumber.value = userSession.getCustomerInfo()?.phoneNumber .orEmpty()
    }
}
