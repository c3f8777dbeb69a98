/*
 * Each view-model flow is collected as Compose state, and a keyed effect passes every new value to
 * its own handler. A tip goes through three steps: picking a channel asks for the payment rule,
 * the rule observer may open the PIN screen through the launcher, and a confirmed PIN submits the
 * tip. The review content is drawn only after orderDetailState holds an order.
 */
package com.fendavel.shop.feature.order.presentation.tipping

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.material.LoadingIndicator
import app.order.review.OrderReviewContent
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel

/**
 * The tipping screen under its sheet: the top bar and the review list of the loaded order. It
 * follows the view model's order detail, review submit, tipping list and payment rule states; a
 * tip is checked against the payment rule first, and a PIN confirmed on the PIN screen sends it.
 */
@Composable
internal fun TippingScreenScaffold(
    activity: TippingActivity,
    orderDetailState: MutableState<OrderDetailDataUiModel?>,
    selectedOption: MutableState<PaymentOptionDataUiModel.PaymentChannelItem>,
    tippingItems: SnapshotStateList<OrderDetailDataUiModel.OrderReview.TextReview>,
    techReportItems: SnapshotStateList<OrderDetailDataUiModel.OrderReview.TextReview>,
    title: String,
    selectedIndex: MutableState<Int>,
    tippingState: MutableState<TippingState>,
    ratingValue: MutableState<Int>,
    customReportText: MutableState<String>,
    paymentRuleState: State<PaymentRuleState>,
    uiState: State<TippingPaymentState?>,
    reviewDetailState: MutableState<OrderReviewRequest?>
) {
    // The view model belongs to the activity, so these states and calls outlive a recomposition.
    val viewModel = activity.viewModel
    // Every collectAsState here stays subscribed while this composable is shown, and each new
    // value triggers recomposition.
    val orderDetailResult = viewModel.paymentRuleStateView.collectAsState()
    val reviewSubmitResult = viewModel.tippingFormStateView.collectAsState()
    val tippingListResult = viewModel.reviewRatingStateView.collectAsState()
    val reviewCasesResult = viewModel.paymentOptionsStateView.collectAsState()
    // The launcher is remembered across recompositions, so the PIN result comes back into this
    // same screen.
    val pinLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A confirmed PIN sends the tip chosen on the screen through the selected channel.
        if (it.resultCode == Activity.RESULT_OK) {
            // selectedIndex and selectedOption are read when the result arrives, so the latest
            // choices on screen are sent. totalTip is the value last set by
            // selectPaymentOptionEvent or onTippingAmountClicked.
            viewModel.submitOrderTipping(
                OrderTippingRequest(
                    paymentChannel = selectedOption.value.name,
                    totalTip = selectedIndex.value,
                    orderId = activity.orderId,
                    paymentCode = selectedOption.value.code
                )
            )
        }
    }
    // Each effect restarts only when its key value changes, and a new value cancels a handler that
    // is still running.
    LaunchedEffect(orderDetailResult.value) {
        // TippingReviewLauncher is given the collected value together with the order detail state
        // it works on.
        TippingReviewLauncher(orderDetailResult.value, orderDetailState)
    }
    LaunchedEffect(reviewSubmitResult.value) {
        // The handler gets the activity and the rating state along with the submit result.
        TippingSubmitCoroutine(reviewSubmitResult.value, activity, ratingValue)
    }
    LaunchedEffect(tippingListResult.value) {
        TippingStateCoroutine(tippingListResult.value, selectedOption)
    }
    // This effect is keyed on the paymentRuleState parameter, not on a flow collected here. The
    // observer is given the launcher so that a rule result can open the PIN screen.
    LaunchedEffect(paymentRuleState.value) {
        PaymentRuleObserver(activity, paymentRuleState, pinLauncher, selectedIndex, selectedOption)()
    }
    // The top bar content is built from the activity, then invoked.
    Scaffold(topBar = { TippingScreenContent3(activity)() }) { padding ->
        val orderDetail = orderDetailState.value
        // Until the order detail arrives, the body stays empty apart from the loading indicator
        // below.
        if (orderDetail != null) {
            // Choosing a payment option records the amount and closes the sheet by setting
            // TippingState.Closed.
            OrderReviewContent(
                orderDetail = orderDetail,
                orderId = activity.orderId,
                status = title,
                selectPaymentOptionEvent = {
                    selectedIndex.value = it
                    tippingState.value = TippingState.Closed
                },
                onRatingSelected = { ratingValue.value = it },
                modifier = Modifier.padding(padding),
                rating = ratingValue.value,
                textReviews = tippingItems.toImmutableList(),
                textReviewHistory = techReportItems.toImmutableList(),
                tipState = tippingListResult.value,
                textReviewState = reviewCasesResult.value,
                tippingItem = selectedOption.value,
                onTippingSelected = { request ->
                    viewModel.viewModelScope.launch {
                        // The request is launched in viewModelScope, so it continues even if this
                        // content leaves composition. A null payment code is sent as an empty
                        // string.
                        GetPaymentRuleCoroutine(viewModel, activity.orderId, request.paymentCode.orEmpty()).run()
                    }
                },
                onTippingAmountClicked = { selectedIndex.value = it },
                onSubmit = ReviewSubmitLambda(activity, techReportItems, reviewDetailState),
                onChangedTextReview = ToggleReviewSelection(tippingItems, techReportItems, ratingValue),
                onAdditionalReviewUpdated = TextInputLambda(customReportText)
            )
        }
        // The help desk message is on its way
        if (uiState.value is TippingPaymentState.LoadingState) {
            // The indicator is drawn after the review content and only while the automatic message
            // is sending.
            LoadingIndicator()
        }
    }
}
