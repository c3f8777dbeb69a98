/*
 * Renders the order details screen: a fixed-height header that shows a placeholder, a looping
 * Lottie animation or a remote image under a shipment banner, and a swipe-to-refresh list whose
 * rows come from orderDetailsItems. OrderDetailsContent reads loading and order-setting state from
 * OrderDetailViewModel and derives display flags from the order's status and history. It passes
 * those flags, with every click callback, down to the list builder. Pulling to refresh asks the
 * view model to reload the order detail, refund data and order settings, and the view model's
 * isLoading value drives the refresh indicator.
 */
package com.fendavel.shop.feature.order.presentation.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.ActivityStatus
import com.fendavel.shop.data.orderdata.model.OrderStatus
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel
import orderstate.OrderSettingUiState
import app.order.detail.OrderDetailViewModel
import app.refund2.RefundDataUiModel

@Composable
fun OrderHeader(
    orderDetailDataModel: OrderDetailDataModel,
    modifier: Modifier = Modifier,
) {

    // The composition is requested on every pass, even for a non-.json URL or the empty fallback,
    // but only the .json branch below uses it.
    val url = orderDetailDataModel.imageUrl ?: ""
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(url))

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(270.dp)
    ) {
        // This test runs before the .json check, so a null or empty imageUrl always shows the
        // bundled placeholder and never reaches LottieAnimation.
        if (orderDetailDataModel.imageUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.order_airo_placeholder),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {

            // A ".json" header is a Lottie animation, anything else a plain image
            if (url.endsWith(".json")) {
                // Int.MAX_VALUE iterations keeps the animation looping, and FillBounds stretches
                // it to the full 270dp box instead of cropping it like the image branch.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.fillMaxSize(),
                    iterations = Int.MAX_VALUE,
                    contentScale = ContentScale.FillBounds,
                )
            } else {

                // The image sets its own full width and 270dp height, matching the enclosing Box,
                // and crops to fill it.
                AsyncImage(
                    model = orderDetailDataModel.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(270.dp),
                    contentScale = ContentScale.Crop,
                )
            }
        }

        // Drawn after the image inside the Box, so the banner sits on top of it. A non-empty
        // status message picks ShipmentBanner; a null status, a null message or an empty one falls
        // back to ShipmentBannerDynamic with pickupType or "".
        if (!orderDetailDataModel.currentStatus?.message.isNullOrEmpty()) {
            ShipmentBanner(
                currentStatus = orderDetailDataModel.currentStatus
            )
        } else {
            ShipmentBannerDynamic(
                pickupType = orderDetailDataModel.pickupType ?: ""
            )
        }
    }
}

@Composable
fun OrderDetailsContent(
    viewModel: OrderDetailViewModel,
    orderDetailDataModel: OrderDetailDataModel,
    refundDataUiModel: RefundDataUiModel,
    referralCode: String,
    modifier: Modifier = Modifier.fillMaxWidth().fillMaxHeight(),
    onCopyText: (String) -> Unit = {},
    onRateClick: (Int, Int) -> Unit = { _, _ -> },
    onNoteChange: (String, String) -> Unit = { _, _ -> },
    onContactClick: (Int) -> Unit = {},
    onReviewClick: (Int, Int, String) -> Unit = { _, _, _ -> },
    onSelectReason: (Int) -> Unit = {},
    onItemClick: (String) -> Unit = {},
    onActionClick: (String) -> Unit = {},
    onRefundClick: (Int) -> Unit = {},
    onEvent: (OrderDetailsEvent) -> Unit = {},
) {

    val orderData = orderDetailDataModel
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // Remembered, so the texts keep their last values across recompositions while the setting
    // state is not Success, for example during a reload.
    var orderSettingText by remember { mutableStateOf("") }
    var pickupAtShipToText by remember { mutableStateOf("") }
    var failedPaymentText by remember { mutableStateOf("") }

    val orderSettingState = viewModel.orderSettingState.collectAsStateWithLifecycle().value

    // State is written during composition: on Success all three texts are overwritten, and a null
    // setting clears all of them to "". Any other state leaves the previous values.
    if (orderSettingState is OrderSettingUiState.Success) {
        val setting = orderSettingState.orderSetting

        orderSettingText = setting?.orderSettingText ?: ""
        pickupAtShipToText = setting?.pickupAtShipToText ?: ""
        failedPaymentText = setting?.failedPaymentText ?: ""
    }

    // Keeps only PAYMENT_VERIFIED entries; a null orderHistory stays null.
    val history = orderData.orderHistory?.filter {
        it.status == ActivityStatus.PAYMENT_VERIFIED.value
    }

    // Case-insensitive, so "Vending Machine" also matches; a null orderType gives false.
    val isVendingMachine = orderData.orderType.equals("VENDING MACHINE", ignoreCase = true)

    // True only for an IN_REVIEW order with at least one PAYMENT_VERIFIED history entry.
    val isShowInformation =
        !history.isNullOrEmpty() && orderData.status == OrderStatus.IN_REVIEW.value

    // Failed-payment text is flagged for CANCELLED or PAYMENT_EXPIRED orders.
    val isShowFailedPaymentText = orderData.status == OrderStatus.CANCELLED.value ||
        orderData.status == OrderStatus.PAYMENT_EXPIRED.value

    val swipeRefreshState = rememberSwipeRefreshState(isLoading)

    // Keyed on viewModel and orderData, so a new order model rebuilds the lambda with its current
    // orderId. A missing orderId sends 0 to both fetches.
    val onRefresh: () -> Unit = remember(viewModel, orderData) {
        {
            viewModel.fetchOrderDetail(orderData.orderId ?: 0, true)
            viewModel.fetchRefundData(orderData.orderId ?: 0)
            viewModel.fetchOrderSetting()
        }
    }

    SwipeRefresh(state = swipeRefreshState, onRefresh = onRefresh) {
        // Uses the caller's modifier, which by default fills both width and height.
        LazyColumn(modifier = modifier) {
            orderDetailsItems(
                orderDetailDataModel = orderData,
                isVendingMachine = isVendingMachine,
                refundDataUiModel = refundDataUiModel,
                orderHistory = history,
                referralCode = referralCode,
                isShowInformation = isShowInformation,
                isShowFailedPaymentText = isShowFailedPaymentText,
                orderSettingText = orderSettingText,
                onRateClick = onRateClick,
                onItemClick = onItemClick,
                onActionClick = onActionClick,
                onNoteChange = onNoteChange,
                onCopyText = onCopyText,
                viewModel = viewModel,
                onRefundClick = onRefundClick,
                onEvent = onEvent,
                onContactClick = onContactClick,
                onReviewClick = onReviewClick,
                onSelectReason = onSelectReason,
            )
        }
    }
}
