/*
 * Holds the tipping screen's state and sends tip and chat requests. Each state lives in an
 * internal MutableStateFlow or MutableLiveData and is exposed as the same object, typed read-only.
 * submitTip hands its work to SendAutoMessageCoroutine on viewModelScope. submitOrderTipping hides
 * the tipping info and submits the tip. On success it reloads the order detail to publish its
 * tipping data; on failure it publishes an error message.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.data.orderdata.network.response.OrderDetailNetworkModel
import com.fendavel.shop.data.orderdata.repository.OrderDataRepository
import order.mapper.OrderDetailMapper
import app.dispatchers.BaseDispatchers
import app.errors.getDisplayMessage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.velvivel.mapper.CommentReviewMapper
import app.velvivel.mapper.OrderTippingMapper
import app.chat.usecase.SendAutoMessageUseCase
import order.datasource.OrderReviewRepository
import app.state.results.OrderDetailState
import app.payment.PaymentApi
import app.order.tipping.PaymentRepositories
import app.order.tipping.TippingCallbackUseCase
import util.orZero

/**
 * The dependencies are internal, so same-module code that receives this view model, such as the
 * coroutine classes it passes itself to, can use them.
 */
class TippingViewModel(
    internal val orderRepository: OrderDataRepository,
    internal val tippingRepository: OrderReviewRepository,
    internal val paymentRepository: PaymentApi,
    internal val baseDispatchers: BaseDispatchers,
    internal val orderDetailUiModelMapper: OrderDetailMapper,
    internal val commentReviewDataMapper: CommentReviewMapper,
    internal val orderTippingListDataMapper: OrderTippingMapper,
    internal val tippingCallbackUseCase: TippingCallbackUseCase,
    internal val tippingPaymentOptionsUseCase: PaymentRepositories,
    internal val sendAutoMessageUseCase: SendAutoMessageUseCase,
) : BaseViewModel(baseDispatchers.dispatcher()) {

    // Privates
    internal val _paymentRuleState = MutableStateFlow<OrderDetailState>(OrderDetailState.Loading)
    internal val paymentOptionsState = MutableStateFlow<ReviewCaseState>(ReviewCaseState.Idle)
    internal val reviewRatingState = MutableStateFlow<ReviewRuleState>(ReviewRuleState.Idle)
    internal val tippingFormState = MutableStateFlow<TippingLoadState>(TippingLoadState.NoneLoaded)
    internal val _tippingState = MutableStateFlow<TippingInfoState>(TippingInfoState.NoInfoState)
    internal val _orderTipState = MutableStateFlow<ReviewSubmitState>(ReviewSubmitState.Idle)
    /**
     * These two are LiveData rather than StateFlow, so their observers are lifecycle-aware and
     * writes through .value must run on the main thread.
     */
    internal val paymentRuleTippingState = MutableLiveData<RefundEligibilityState>(RefundEligibilityState.LoadingEligibilityState)
    internal val tippingDialogState = MutableLiveData<TippingPaymentState>(TippingPaymentState.ConfirmedState)
    internal val selectedReviewsState = MutableStateFlow<PaymentRuleState>(PaymentRuleState.Idle)

    // Public
    val paymentRuleStateView: StateFlow<OrderDetailState> = _paymentRuleState
    /**
     * Each view is the holder it names, typed as StateFlow or LiveData rather than copied, so
     * callers outside the module get no setter.
     */
    val paymentOptionsStateView: StateFlow<ReviewCaseState> = paymentOptionsState
    val reviewRatingStateView: StateFlow<ReviewRuleState> = reviewRatingState
    val tippingFormStateView: StateFlow<TippingLoadState> = tippingFormState
    val tippingStateView: StateFlow<TippingInfoState> = _tippingState
    val orderTipStateView: StateFlow<ReviewSubmitState> = _orderTipState
    val paymentRuleTippingStateView: LiveData<RefundEligibilityState> = paymentRuleTippingState
    val tippingDialogStateView: LiveData<TippingPaymentState> = tippingDialogState
    val selectedReviewsStateView: StateFlow<PaymentRuleState> = selectedReviewsState

    /** Sends the complaint [message] of order [orderInvoice] to the help desk chat. */
    fun submitTip(message: String, orderInvoice: String, productName: String, totalProduct: String) {
        // The send is tied to viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {
            SendAutoMessageCoroutine(this@TippingViewModel, message, orderInvoice, productName, totalProduct).run()
        }
    }

    /**
     * Example: a successful tip for order 42 sets HiddenState, then OrderTippingState with order
     * 42's tipping if the reloaded detail has one. A failed tip ends on MessageState.
     */
    fun submitOrderTipping(request: OrderTippingRequest) {
        // Copies the request so a missing payment channel or code falls back to "OVO" /
        // "ID_OVO"; the other fields pass through unchanged.
        val tipRequest = request.copy(
            paymentChannel = request.paymentChannel ?: "OVO",
            paymentCode = request.paymentCode ?: "ID_OVO",
        )

        // This is set before the request, so earlier info or an old message disappears while the
        // request runs.
        _tippingState.value = TippingInfoState.HiddenState
        // The work runs on the injected dispatcher rather than viewModelScope's default one.
        viewModelScope.launch(baseDispatchers.dispatcher()) {
            flow {
                // The flow emits exactly one Boolean, because the inline onSuccess and onFailure
                // blocks call emit from inside the flow builder.
                tippingRepository.submitOrderTipping(tipRequest)
                    .onSuccess { emit(true) }
                    .onFailure {
                        // The message is published before false is emitted, because the false
                        // branch below produces nothing.
                        _tippingState.value = TippingInfoState.MessageState(it.getDisplayMessage())
                        emit(false)
                    }
            }.flatMapLatest {
                // The order detail is only reloaded after a successful tip
                if (it) {
                    flow {
                        // A failed fetch becomes OrderDetailNetworkModel(null) instead of an
                        // error, so the collector still receives a value; orderId passes through
                        // orZero first.
                        emit(orderRepository.fetchOrderDetailNetwork(request.orderId.orZero()).getOrElse { OrderDetailNetworkModel(null) })
                    }
                } else {
                    emptyFlow()
                }
            }.collect {
                // When the detail has no orderTipping, the state stays HiddenState.
                val o = it.orderTipping
                if (o != null) {
                    _tippingState.value = TippingInfoState.OrderTippingState(o)
                }
            }
        }
    }
}
