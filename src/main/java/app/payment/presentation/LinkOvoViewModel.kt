/*
 * Holds the OVO linking state, starting at Idle, and exposes the repository so the linking
 * extension can write results into mutableState while observers read the read-only state.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dispatchers.BaseDispatchers
import app.payment.XenditEWalletApi
import app.state2.OvoLinkState

class LinkOvoViewModel(
    baseDispatcher: BaseDispatchers,
    val xenditEWalletRepository: XenditEWalletApi
) : BaseViewModel(baseDispatcher.defaultDispatcher()) {

    val mutableState = MutableLiveData<OvoLinkState>(OvoLinkState.IdleState)
    val state: LiveData<OvoLinkState> = mutableState
}
