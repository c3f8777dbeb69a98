/*
 * Drives the payment status screen by loading an order's status and exposing it, and any payment
 * failure, as LiveData. getPaymentStatus stores the order id that trackPurchase later reports, so
 * until it runs that id is 0. Screen state is written through setPaymentStatusState, and failures
 * reach purchaseStatusLiveData as a PaymentEffect. paymentUrlLiveData is filled by
 * GetNewPaymentUrlSuspendLambda. requestCancel passes the cancel work to
 * PaymentStatusRequestCancel.
 */
package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.errors.wrapHttpError
import app.payment.PaymentApi
import app.order.tipping.BranchPurchaseAnalyticsUseCase
import app.payment.card.GetPaymentStatusUseCase
import app.prefs.AppPreferences
import session.UserSession
import app.state2.PaymentCreateState
import app.state2.PaymentEffect
import app.state2.PaymentStatusState
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import com.fendavel.shop.data.orderdata.model.OrderCancelReasonItemDataModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.CancelOrderState

class PaymentStatusViewModel(
    baseDispatchers: CoroutineDispatcher,
    val paymentRepository: PaymentApi,
    internal val orderDataRepository: OrderDataRepository,
    private val paymentStatusUseCase: GetPaymentStatusUseCase,
    internal val preference: AppPreferences,
    private val userSession: UserSession,
    val branchPurchaseAnalyticsUseCase: BranchPurchaseAnalyticsUseCase
) : BaseViewModel(baseDispatchers) {
    internal val paymentStatusLiveData = MutableLiveData(PaymentStatusState())
    /**
     * distinctUntilChanged stops observers from being notified again when a state equal to the
     * current one is set.
     */
    val paymentStatus = paymentStatusLiveData.distinctUntilChanged()
    internal val purchaseStatusLiveData = MutableLiveData<PaymentEffect>(PaymentEffect.Idle)
    /**
     * The same filtering applies to effects: an effect equal to the previous one is not delivered
     * again.
     */
    val purchaseStatus: LiveData<PaymentEffect> = purchaseStatusLiveData.distinctUntilChanged()
    val paymentUrlLiveData = MutableLiveData<PaymentCreateState>(PaymentCreateState.LoadingState)
    val paymentUrl: LiveData<PaymentCreateState> = paymentUrlLiveData
    /** Whether a cancel request of the order is running. */
    val cancelOrderState = MutableStateFlow<CancelOrderState>(CancelOrderState.Idle)
    /**
     * Set by getPaymentStatus and read by trackPurchase.
     */
    private var orderId = 0

    fun getPaymentStatus(orderId: Int) {
        this.orderId = orderId
        viewModelScope.launch {
            paymentStatusUseCase(orderId).onSuccess { paymentStatusDataModel ->
                setPaymentStatusState(
                    paymentStatusLiveData.value?.copy(
                        paymentStatusDataModel = paymentStatusDataModel.orderStatus,
                        orderCancelReason = paymentStatusDataModel.orderCancelReason
                    )
                )
                // A payment error becomes a Failure effect only when the order has no cancel
                // reason; with a reason, only the status state is updated.
                if (paymentStatusDataModel.orderCancelReason == null) {
                    paymentStatusDataModel.error?.let {
                        purchaseStatusLiveData.value = PaymentEffect.Failure(it.wrapHttpError())
                    }
                }
            }.onFailure {
                setPaymentStatusState(
                    paymentStatusLiveData.value?.copy(
                        error = it
                    )
                )
            }
        }
    }

    fun setPaymentStatusState(newState: PaymentStatusState?) {
        newState?.let {
            paymentStatusLiveData.value = it
        }
    }

    /** Cancels order [id] for [orderCancelReason]; the state then tells where the page goes next. */
    suspend fun requestCancel(id: Int, orderCancelReason: OrderCancelReasonItemDataModel) {
        cancelOrderState.value = CancelOrderState.Loading
        PaymentStatusRequestCancel(this, id, orderCancelReason).invoke()
        // Loading covers the whole cancel call, and Idle is set once that call returns.
        cancelOrderState.value = CancelOrderState.Idle
    }

    /** Reports the purchase of the order shown once its payment went through. */
    fun trackPurchase() {
        // The report runs in viewModelScope, so it is dropped if the view model is cleared before
        // it finishes.
        viewModelScope.launch { branchPurchaseAnalyticsUseCase(orderId) }
    }
}
