package app.payment.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.errors.wrapHttpError
import app.payment.PaymentApi
import app.payment.card.BranchPurchaseAnalyticsUseCase
import app.payment.card.GetPaymentStatusUseCase
import app.prefs.AppPreferences
import session.UserSession
import app.state2.PaymentCreateState
import app.state2.PaymentEffect
import app.state2.PaymentStatusState
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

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
     * distinctUntilChanged drops a value equal to the previous one, so identical status updates
     * reach observers once.
     */
    val paymentStatus = paymentStatusLiveData.distinctUntilChanged()
    internal val purchaseStatusLiveData = MutableLiveData<PaymentEffect>(PaymentEffect.Idle)
    val purchaseStatus: LiveData<PaymentEffect> = purchaseStatusLiveData.distinctUntilChanged()
    /**
     * Starts in LoadingState. Unlike the other two streams, duplicates are not filtered here.
     */
    val paymentUrlLiveData = MutableLiveData<PaymentCreateState>(PaymentCreateState.LoadingState)
    val paymentUrl: LiveData<PaymentCreateState> = paymentUrlLiveData

    fun getPaymentStatus(orderId: Int) {
        viewModelScope.launch {
            paymentStatusUseCase(orderId).onSuccess { paymentStatusDataModel ->
                setPaymentStatusState(
                    paymentStatusLiveData.value?.copy(
                        paymentStatusDataModel = paymentStatusDataModel.orderStatus,
                        orderCancelReason = paymentStatusDataModel.orderCancelReason
                    )
                )
                // A cancel reason takes precedence. The returned error becomes a Failure effect
                // only when there is no cancel reason.
                if (paymentStatusDataModel.orderCancelReason == null) {
                    paymentStatusDataModel.error?.let {
                        purchaseStatusLiveData.value = PaymentEffect.Failure(it.wrapHttpError())
                    }
                }
            }.onFailure {
                // Use-case failures go into the state's error field, not into purchaseStatus.
                setPaymentStatusState(
                    paymentStatusLiveData.value?.copy(
                        error = it
                    )
                )
            }
        }
    }

    /**
     * Null is ignored, which is the case whenever the current value is null.
     */
    fun setPaymentStatusState(newState: PaymentStatusState?) {
        newState?.let {
            paymentStatusLiveData.value = it
        }
    }
}
