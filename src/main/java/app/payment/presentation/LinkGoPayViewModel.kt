package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.payment.GoPayApi
import session.UserSession
import app.state2.GoPayLinkState

internal class LinkGoPayViewModel(
    val goPayRepository: GoPayApi,
    userSession: UserSession
) : ViewModel() {

    /**
     * Starts idle (nothing is loading before the first submit) and is public so that linkGoPay can
     * write it.
     */
    val mutableLinkResult =
        MutableLiveData<GoPayLinkState>(GoPayLinkState.IdleState)
    val linkResult: LiveData<GoPayLinkState> = mutableLinkResult

    val customerName = MutableLiveData<String>("")

    init {
        // Falls back to an empty string when customer info or its phone number is null.
        customerName.value = userSession.customerInfo?.phoneNumber ?: ""
    }
}
