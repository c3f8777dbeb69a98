/*
 * Draws a payment bar: an optional voucher banner with a Lottie overlay, the chosen payment
 * method, the total price and a pay button, all driven by an order-calculation result.
 * PaymentScreen shows the PaymentSkeleton shimmer for idle or loading results and the method and
 * total column for Success; any other result leaves only the button. The pay button and the method
 * row are clickable only when enabled is true and the result is Success. The overlay URL is local
 * state keyed on the voucher title, and a LaunchedEffect clears it five seconds after it is set.
 */
package app.cart.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import app.cart.component.PaymentTotalSection
import alerts.VoucherGimmickComponent
import app.cart.model.VoucherGimmickUiModel
import app.cart.presentation.OrderCalculateResult
import app.common.ClickThrottle
import theme.AppColors
import theme.AppTheme
import button.AppButton
import button.ButtonType
import app.design.shimmer.ShimmerBox
import util.formatPrice
import kotlinx.coroutines.delay
import kotlinx.collections.immutable.toImmutableList

/**
 * The model and the result are read separately: the total, saving note and voucher error come from
 * model, while whether the method row appears depends on result.orderCalculate, so the two can
 * disagree.
 */
@Composable
fun PaymentScreen(
    enabled: Boolean = false,
    modifier: Modifier = Modifier,
    model: OrderCalculateDataModel? = OrderCalculateDataModel(),
    result: OrderCalculateResult = OrderCalculateResult.LoadingResult,
    isBlocked: Boolean = false,
    warning: String? = "",
    voucher: VoucherGimmickUiModel = VoucherGimmickUiModel(),
    paymentMethod: String = "",
    onPay: () -> Unit = {},
    onPaymentMethodClick: () -> Unit = {},
) {
    // The same flag gates the method row and the pay button, so, for example, enabled true with
    // LoadingResult still gives false.
    val isPayEnabled = enabled && result is OrderCalculateResult.Success

    // URL lottie voucher gimmick, dikosongkan lagi setelah 5 detik
    var lottieUrl by remember(voucher.title) { mutableStateOf("") }

    // Keyed on voucher.title like the remembered state above, so a new title first resets
    // lottieUrl to empty, then restarts this effect and cancels any pending delay; a blank voucher
    // URL skips the timer because the state is already blank.
    LaunchedEffect(voucher.title) {
        lottieUrl = voucher.lottieUrl
        if (lottieUrl.isNotBlank()) {
            // The delay runs in the effect's coroutine, so leaving composition or changing the
            // title cancels it and the clear below never runs.
            delay(5_000L)
            // Clearing the URL changes the spec given to rememberLottieComposition at the overlay;
            // the LottieAnimation node itself stays as long as the voucher conditions hold.
            lottieUrl = ""
        }
    }

    // The overlay is emitted after the Column, so it is drawn on top of the banner and the payment
    // row.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background)
        ) {
            // Voucher Gimmick di atas rincian pembayaran
            if (voucher.shouldShow) {
                // Comparing to true makes a null model or a null voucherError count as false, so
                // the banner shows only when the error is present and blank.
                if (model?.voucherError?.isBlank() == true) {
                    VoucherGimmickComponent(
                        colorHexes = voucher.bgColor.toImmutableList(),
                        text = voucher.title,
                        iconUrl = voucher.iconURL,
                    )
                }
            }

            // Konten utama
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The interaction source is remembered at Row level, so it survives switches
                // between result branches; with indication null the method row has no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                // IdleResult is matched by type and LoadingResult by equality; any other result
                // renders nothing here, leaving the button without a weighted neighbour.
                when (result) {
                    is OrderCalculateResult.IdleResult, OrderCalculateResult.LoadingResult -> {
                        // Skeleton selama data belum tersedia
                        PaymentSkeleton(modifier = Modifier.weight(1f))
                    }

                    is OrderCalculateResult.Success -> {
                        // weight(1f) gives this column the row width left over after the
                        // fixed-width button.
                        Column(modifier = Modifier.weight(1f)) {
                            val order = result.orderCalculate
                            // The method selector appears only for a non-null order with a
                            // positive total, so a zero-total order shows only the total section.
                            if (order != null && order.totalPayment > 0) {
                                // Metode pembayaran terpilih
                                Box(
                                    modifier = Modifier
                                        .testTag("btnArrowSelectPayment")
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            enabled = isPayEnabled,
                                            onClick = { onPaymentMethodClick() },
                                        )
                                ) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // The warning string is used as a Coil image model; the
                                        // null and default empty values are both skipped, and
                                        // loading = {} draws nothing until the image arrives.
                                        if (!warning.isNullOrBlank()) {
                                            SubcomposeAsyncImage(
                                                model = warning,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(32.dp)
                                                    .padding(end = 4.dp),
                                                loading = {},
                                                contentScale = ContentScale.Fit,
                                            )
                                        }
                                        // A blank paymentMethod falls back to the localized
                                        // placeholder text.
                                        Text(
                                            text = if (paymentMethod.isBlank()) {
                                                stringResource(R.string.text_payment_method)
                                            } else {
                                                paymentMethod
                                            },
                                            modifier = Modifier.align(Alignment.CenterVertically),
                                            color = AppColors.textPrimary,
                                            style = AppTheme.typography.body,
                                        )
                                        Image(
                                            painter = painterResource(R.drawable.ic_arrow_grey_down),
                                            contentDescription = "",
                                        )
                                    }
                                }
                            }

                            // Total pembayaran
                            if (enabled) {
                                // With enabled true, a total of exactly 0.0 or a null model gives
                                // an empty price string; for example 15000.0 is shown as
                                // formatPrice(15000.0).
                                PaymentTotalSection(
                                    totalPrice = if (model?.totalPayment == 0.0) {
                                        ""
                                    } else {
                                        model?.totalPayment?.let { formatPrice(it) } ?: ""
                                    },
                                    note = model?.textSaving ?: "",
                                    isHighlighted = true,
                                )
                            } else {
                                // With enabled false the price is the literal "Rp 0" whatever the
                                // model holds, while the saving note is still read from the model.
                                PaymentTotalSection(
                                    totalPrice = "Rp 0",
                                    note = model?.textSaving ?: "",
                                    isHighlighted = true,
                                )
                            }
                        }
                    }

                    else -> {}
                }

                // Tombol bayar
                Box(modifier = Modifier.wrapContentHeight()) {
                    // The throttle is fetched during composition and captured by the click lambda,
                    // so onPay is reached only through processClick.
                    val clickThrottle = ClickThrottle.get()
                    // wrapContentWidth(unbounded = true) before requiredWidth lets the button keep
                    // 130 dp even when the row offers less width.
                    AppButton(
                        onClick = { clickThrottle.processClick(onPay) },
                        type = ButtonType.Primary.Large,
                        modifier = Modifier
                            .wrapContentWidth(unbounded = true)
                            .requiredWidth(130.dp)
                            .testTag("btnBayar"),
                        enabled = isPayEnabled,
                        text = if (!isBlocked && paymentMethod.isEmpty() && (model?.totalPayment ?: 0.0) > 0.0) {
                            // Chosen only when not blocked, the method is empty and the total is
                            // above zero, with a null model counting as 0.0. For example, not
                            // blocked, "" and 20000.0 gives this label, while a blocked state
                            // gives the pay label. isEmpty is used here, not isBlank, so
                            // whitespace counts as a chosen method, and the label does not depend
                            // on isPayEnabled.
                            stringResource(R.string.choose_payment_option)
                        } else {
                            stringResource(R.string.text_pay)
                        },
                    )
                }
            }
        }

        // Overlay Lottie voucher gimmick
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(lottieUrl))
        // The composition is remembered on every pass, outside the conditions, but it is drawn
        // only under the same voucher conditions as the banner; Int.MAX_VALUE iterations keep it
        // looping while shown.
        if (voucher.shouldShow) {
            if (model?.voucherError?.isBlank() == true) {
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    iterations = Int.MAX_VALUE,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Two 12 dp shimmer bars, 150 and 160 dp wide, fill the method and total area while the result is
 * idle or loading.
 */
@Composable
fun PaymentSkeleton(modifier: Modifier = Modifier) {
    // The background is appended to the caller's modifier, so the weight passed in from the
    // payment row still applies.
    Column(modifier = modifier.background(AppColors.background)) {
        ShimmerBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .padding(top = 8.dp)
                .width(150.dp)
                .height(12.dp),
        )
        ShimmerBox(
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp)
                .width(160.dp)
                .height(12.dp),
        )
    }
}
