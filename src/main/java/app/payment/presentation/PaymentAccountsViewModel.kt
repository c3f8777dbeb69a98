/*
 * Holds a payment method result in live data; because the getter exposes the mutable instance,
 * other code both sets and observes it.
 */
package app.payment.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state2.PaymentMethodResult

class PaymentAccountsViewModel : ViewModel() {

    private val mutableResult = MutableLiveData<PaymentMethodResult>()
    val result: MutableLiveData<PaymentMethodResult> get() = mutableResult
}
