/*
 * Builds the Compose pieces of the order details screen. OrderDetailsContent is the entry point:
 * it reads loading and order-setting state from OrderDetailViewModel and derives display flags
 * from the order's status and history. It wraps everything in a swipe-to-refresh that reloads the
 * detail, refunds and settings, and hands list building to OrderDetailContent inside a LazyColumn.
 * OrderDetailsHeader picks a placeholder, a Lottie animation or a remote image for the status
 * banner, then overlays either the order note or the status text using OrderNoteText and
 * MessageText. PaymentSuccessQr renders the invoice as a QR bitmap, while OrderActionButtons and
 * ReferralCard are standalone rows driven entirely by their parameters and callbacks.
 */
package com.fendavel.shop.feature.order.presentation.details

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import order.detail.OrderDetailDataUiModel
import app.state.results.OrderSettingState
import app.order.detail.helpButton
import app.order.detail.reorderButton
import app.order.detail.shareIconButton
import app.refund2.RefundListDataUiModel
import theme.AppColors
import theme.Typography2
import theme.ThemeAccess
import theme.ThemeColors
import app.order.detail.OrderDetailViewModel
import app.order.detail.fetchOrderSetting
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Lays out share, help and optionally reorder buttons in one row and passes clicks out through the
 * callbacks; a null orderId is sent as 0 and a null shareExperience as an empty string.
 */
@Composable
internal fun OrderActionButtons(
    orderId: Int?,
    orderType: String,
    shareExperience: String?,
    shareExperienceEvent: (String) -> Unit,
    reorderEvent: (Int) -> Unit,
    helpEvent: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Weights split the row: share 0.2, help 0.4 and reorder 0.4, so 20/40/40 percent. For
    // ASTRO_BALANCE the reorder button is omitted and help grows to 0.8, so the weights still
    // total 1.0 and help takes the space reorder would use.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(end = 4.dp)
                .background(AppColors.textColor),
    ) {
        Button(
            onClick = {
                shareExperienceEvent(shareExperience ?: "")
            },
            modifier =
                Modifier
                    .wrapContentHeight()
                    .weight(0.2f)
                    .padding(
                        start = 16.dp,
                        top = 8.dp,
                        end = 5.dp,
                        bottom = 8.dp,
                    ),
            shape = MaterialTheme.shapes.large,
            border = BorderStroke(1.dp, AppColors.borderColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = AppColors.textColor),
        ) {
            shareIconButton()
        }

        // help
        Button(
            onClick = {
                helpEvent(orderId ?: 0)
            },
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .weight(if (orderType == "ASTRO_BALANCE") 0.8f else 0.4f)
                    .padding(
                        start = 5.dp,
                        top = 8.dp,
                        end = 5.dp,
                        bottom = 8.dp,
                    ),
            shape = MaterialTheme.shapes.large,
            border = BorderStroke(1.dp, AppColors.borderColor),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = AppColors.textColor),
        ) {
            helpButton()
        }

        // reorder
        if (orderType != "ASTRO_BALANCE") {
            // Only orders whose type is not ASTRO_BALANCE get reorder. It is the one filled
            // button, using buttonBackground instead of the outlined style, and its 16.dp end
            // padding mirrors the share button's 16.dp start padding.
            Button(
                onClick = { reorderEvent(orderId ?: 0) },
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .weight(0.4f)
                        .padding(start = 5.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.buttonBackground),
            ) {
                reorderButton()
            }
        }
    }
}

/**
 * Fills a 250.dp banner with an image chosen from orderStatusImage and stacks the note or status
 * text over it.
 */
@Composable
internal fun OrderDetailsHeader(
    orderDetailDataModel: OrderDetailDataUiModel,
    modifier: Modifier = Modifier,
) {
    // A null image becomes an empty string so it can serve as the Lottie URL and the .json suffix
    // check. The composition is requested whatever the URL ends with, but it is only drawn in the
    // .json branch.
    val orderName = orderDetailDataModel.orderStatusImage ?: ""
    val composition by rememberLottieComposition(LottieCompositionSpec.Url(orderName))

    // header image
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .height(250.dp),
    ) {
        // A null or empty image URL falls back to the bundled placeholder drawable.
        if (orderDetailDataModel.orderStatusImage.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.order_airo_placeholder),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale =
                ContentScale.Crop,
            )
        } else {
            // The suffix decides the renderer: a URL ending in .json plays as a Lottie animation
            // looping Int.MAX_VALUE times, and any other URL is loaded by Coil's AsyncImage.
            if (orderName.endsWith(".json")) {
                LottieAnimation(
                    composition = composition,
                    modifier =
                        Modifier
                            .fillMaxSize(),
                    iterations = Int.MAX_VALUE,
                    contentScale =
                    ContentScale.Crop,
                )
            } else {
                AsyncImage(
                    model = orderDetailDataModel.orderStatusImage,
                    contentDescription = "",
                    modifier = Modifier.fillMaxSize(),
                    contentScale =
                    ContentScale.Crop,
                )
            }
        }
        // Drawn after the image inside the same Box, so the text sits on top of it. A non-empty
        // order note takes priority over the status animation text, which falls back to an empty
        // string when null.
        if (!orderDetailDataModel.orderNote.isNullOrEmpty()) {
            OrderNoteText(
                note = orderDetailDataModel.orderNote,
            )
        } else {
            MessageText(message = orderDetailDataModel.orderStatusAnimationText ?: "")
        }
    }
}

/**
 * Collects view-model state, derives the flags OrderDetailContent needs and places its items in a
 * pull-to-refresh list. The parameters are only renamed into locals and forwarded, and every
 * callback defaults to a no-op.
 */
@Composable
fun OrderDetailsContent(
    model: OrderDetailViewModel,
    orderDetail: OrderDetailDataUiModel,
    orderDetailRefundEvent: RefundListDataUiModel,
    phoneNumber: String,
    paddingValues: Modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(),
    copyInvoice: (String) -> Unit = {},
    giveFeedback: (Int, Int) -> Unit = { _, _ -> },
    openImagePreview: (String, String) -> Unit = { _, _ -> },
    onRefundRequest: (Int) -> Unit = {},
    onShowRefundPoint: (Int, Int, String) -> Unit = { _, _, _ -> },
    onOpenOrderDetailRequested: (Int) -> Unit = {},
    onPhoneNumberSelected: (String) -> Unit = {},
    onCallDriverClick: (String) -> Unit = {},
    onRetryClick: (Int) -> Unit = {},
    onAddNoteSelected: (BottomSheetState) -> Unit = {},
) {
    val viewModel = model
    val orderDetailDataModel = orderDetail
    val refundDataUiModel = orderDetailRefundEvent
    val referralCode = phoneNumber
    val modifier = paddingValues
    // isLoading drives the refresh indicator, so it spins whenever the view model reports loading,
    // including reloads started from onRefresh below.
    val isRefreshing by viewModel.isLoading.collectAsStateWithLifecycle()
    // The three remembered strings survive recomposition and start empty. They are overwritten
    // from the referral fields only while the setting state is Success; otherwise they keep their
    // last values.
    val settingTitle = remember { mutableStateOf("") }
    val settingDescription = remember { mutableStateOf("") }
    val settingMessage = remember { mutableStateOf("") }

    val orderSettingState = viewModel.orderSettingState.collectAsStateWithLifecycle().value
    if (orderSettingState is OrderSettingState.Success) {
        settingMessage.value = orderSettingState.orderSetting.referralText ?: ""
        settingTitle.value = orderSettingState.orderSetting.referralTextColor ?: ""
        settingDescription.value = orderSettingState.orderSetting.referralTextBgColor ?: ""
    }

    // Both history filters drop null entries first. A null history yields null, which isInReview
    // treats like an empty list.
    val paymentVerifiedActivities =
        orderDetailDataModel.orderHistoryStatus?.filterNotNull()?.filter { it.activityName == ActivityStatus.PAYMENT_VERIFIED.getStatus() }
    val onDeliveryActivities =
        orderDetailDataModel.orderHistoryStatus?.filterNotNull()?.filter { it.activityName == ActivityStatus.ON_DELIVERY.getStatus() }
    val isVendingMachine = orderDetailDataModel.locationType.equals("VENDING MACHINE", ignoreCase = true)
    // Example: status IN_REVIEW with one PAYMENT_VERIFIED entry gives true, while IN_REVIEW with
    // no such entry, or any other status, gives false.
    val isInReview =
        !paymentVerifiedActivities.isNullOrEmpty() &&
            orderDetailDataModel.orderStatus == OrderStatus.IN_REVIEW.status
    // Both a cancelled order and an expired payment count as cancelled for the banner flag passed
    // as showBanner.
    val isCancelled =
        orderDetailDataModel.orderStatus == OrderStatus.CANCELLED.status ||
            orderDetailDataModel.orderStatus == OrderStatus.PAYMENT_EXPIRED.status

    // Pulling down reloads the detail, the refund list and the order setting for the same id, with
    // a missing id sent as 0. fetchOrderSetting is launched in viewModelScope, so it outlives this
    // composition.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = {
            viewModel.fetchOrderDetail(orderDetailDataModel.orderId ?: 0, true)
            viewModel.fetchRefundList(orderDetailDataModel.orderId ?: 0)
            viewModel.viewModelScope.launch { viewModel.fetchOrderSetting() }
        },
    ) {
        LazyColumn(modifier = modifier) {
            // OrderDetailContent is called with the data and callbacks, and its result is invoked
            // with this LazyListScope to emit the list items. The onNoteChange adapter turns a
            // null order id or position into 0 before calling onShowRefundPoint.
            OrderDetailContent(
                state = orderDetailDataModel,
                showActions = isVendingMachine,
                refundData = refundDataUiModel,
                statusHistory = paymentVerifiedActivities.orEmpty(),
                tabIndex = 0,
                message = referralCode,
                showPromo = isInReview,
                showBanner = isCancelled,
                selectedReason = settingMessage,
                onRateClick = giveFeedback,
                onCopyText = onPhoneNumberSelected,
                rowIndex = 0,
                onContactClick = onCallDriverClick,
                onOpenImagePreview = openImagePreview,
                onSelectReason = copyInvoice,
                viewModel = viewModel,
                onItemClick = onRetryClick,
                onActionClick = onAddNoteSelected,
                onRefundClick = onRefundRequest,
                onNoteChange = { orderId, position, invoice -> onShowRefundPoint(orderId ?: 0, position ?: 0, invoice) },
                onReviewClick = onOpenOrderDetailRequested,
            )(this)
        }
    }
}

/**
 * Shows a centered Notes title above the note text, 24.dp below the top of its container; a null
 * note shows as an empty line.
 */
@Composable
fun OrderNoteText(
    modifier: Modifier = Modifier,
    note: String? = null,
) {
    Column(
        modifier =
            modifier
                .padding(top = 24.dp),
    ) {
        Text(
            text = stringResource(R.string.notes),
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, end = 16.dp),
            color = ThemeColors.primaryText,
            textAlign = TextAlign.Center,
            style = Typography2.titleStyle,
        )
        Text(
            text = note ?: "",
            modifier =
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
            color = ThemeColors.primaryText,
            textAlign = TextAlign.Center,
            style = Typography2.semiboldLabel,
        )
    }
}

/**
 * Encodes the order invoice into a QR code and shows it above the payment-success texts; a null
 * invoice is encoded as an empty string.
 */
@Composable
fun PaymentSuccessQr(
    orderDetailDataModel: OrderDetailDataUiModel,
    modifier: Modifier = Modifier.fillMaxWidth(1f),
) {
    val qrWidth = 258
    val qrHeight = 258

    // Asks the encoder for a 258 by 258 BitMatrix. The MARGIN hint of 0 drops the quiet zone, and
    // the width and height used below are read back from the matrix instead of assumed.
    val qrCodeCanvas =
        BarcodeEncoder().encode(
            orderDetailDataModel.orderInvoice ?: "",
            BarcodeFormat.QR_CODE,
            qrWidth,
            qrHeight,
            mapOf(EncodeHintType.MARGIN to 0),
        )

    val width = qrCodeCanvas.width // BitMatrix class to get the width
    val height = qrCodeCanvas.height // BitMatrix class to get the height
    // Pixels are stored row-major. For width 258, module (x=3, y=2) goes to index 2*258+3 = 519,
    // which matches the stride passed to setPixels.
    val pixels = IntArray(width * height)
    for (y in 0 until height) {
        for (x in 0 until width) {
            pixels[y * width + x] =
                if (qrCodeCanvas[x, y]) {
                    Color.BLACK
                } else {
                    Color.WHITE
                }
        }
    }
    // ARGB_8888 keeps each BLACK or WHITE int as written. setPixels copies the whole array from
    // offset 0 with stride width into the full bitmap area.
    val bitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }

    Box(
        modifier = modifier,
    ) {
        Column {
            // ContentScale.None draws the bitmap at its own pixel size, aligned top center in the
            // 258.dp box, without scaling it to fit.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier =
                    Modifier
                        .padding(vertical = 20.dp)
                        .align(Alignment.CenterHorizontally)
                        .size(258.dp, 258.dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.None,
            )

            Text(
                text = stringResource(R.string.payment_success),
                modifier = Modifier.fillMaxWidth(1f),
                textAlign = TextAlign.Center,
                style = Typography2.semiboldLabel,
            )

            Text(
                text = stringResource(R.string.show_qr_to_crew_notif),
                modifier =
                    Modifier
                        .fillMaxWidth(1f)
                        .padding(top = 4.dp, bottom = 24.dp),
                textAlign = TextAlign.Center,
                style = ThemeAccess.typography.bodyStyle,
            )
        }
    }
}

/**
 * Shows the referral message and a code chip side by side. The message takes weight 1f, so it gets
 * all the width left after the chip, which only wraps its content.
 */
@Composable
fun ReferralCard(
    referralMessage: String,
    referralCode: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppColors.backgroundColor)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = referralMessage,
            modifier =
                Modifier.weight(1f).padding(
                    end = 16.dp,
                ),
            color = AppColors.textColor,
            style = MaterialTheme.typography.h6,
        )
        Box(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(AppColors.textColor),
        ) {
            // The chip swaps the card colours, with text in backgroundColor on a textColor fill,
            // and keeps the code on one line with wide letter spacing.
            Text(
                text = referralCode,
                modifier =
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 8.dp),
                color = AppColors.backgroundColor,
                maxLines = 1,
                style =
                    TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        letterSpacing = 2.sp,
                        lineHeight = 26.sp,
                    ),
            )
        }
    }
}

/**
 * Centered status text under 24.dp of top padding, used by the header when there is no order note.
 */
@Composable
fun MessageText(
    message: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = message,
            modifier =
                Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
            color = AppColors.textColor,
            textAlign = TextAlign.Center,
            style = Typography2.regularSmall,
        )
    }
}
