/*
 * Holds the cart's payment state: one payment-options state and four wallet balance states, each
 * starting idle and exposed read-only, plus the selected payment channel. On construction it
 * launches a coroutine in viewModelScope that collects the repository's payment-channel flow
 * through PaymentChannelCollector, which copies each emission into selectedPaymentChannel.
 * Collection stops when the ViewModel is cleared and its scope is cancelled.
 */
package app.cart.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.delivery.GetCartLinkedPaymentUseCase
import app.payment.PaymentApi
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CartPaymentViewModel @Inject constructor(
    val paymentRepository: PaymentApi,
    val getCartLinkedPaymentUseCase: GetCartLinkedPaymentUseCase
) : ViewModel() {

    /**
     * Each state is written only through its internal MutableLiveData (the loaders in this
     * package); observers get the read-only LiveData view.
     */
    internal val mutablePaymentState = MutableLiveData<PaymentOptionsState>(PaymentOptionsState.PaymentOptionsIdle)
    val paymentState: LiveData<PaymentOptionsState> = mutablePaymentState

    internal val mutableOvoState = MutableLiveData<BalanceState>(BalanceState.BalanceIdle)
    val ovoState: LiveData<BalanceState> = mutableOvoState

    internal val mutableGoPayState = MutableLiveData<BalanceState>(BalanceState.BalanceIdle)
    val goPayState: LiveData<BalanceState> = mutableGoPayState

    internal val mutableShopeePayState = MutableLiveData<BalanceState>(BalanceState.BalanceIdle)
    val shopeePayState: LiveData<BalanceState> = mutableShopeePayState

    internal val mutableAstroBalanceState = MutableLiveData<BalanceState>(BalanceState.BalanceIdle)
    val astroBalanceState: LiveData<BalanceState> = mutableAstroBalanceState

    /**
     * Unlike the states above, this is public and mutable; it starts as a default
     * PaymentChannelDataModel but becomes null whenever the flow emits null.
     */
    val selectedPaymentChannel = MutableLiveData(PaymentChannelDataModel())

    init {
        viewModelScope.launch {
            // The collector calls setValue, which needs the main thread, and viewModelScope
            // dispatches on the main thread.
            paymentRepository.observePaymentChannels().collect(PaymentChannelCollector(this@CartPaymentViewModel))
        }
    }
}
