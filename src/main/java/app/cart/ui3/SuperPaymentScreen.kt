/*
 * Renders a cart payment footer: an optional voucher gimmick banner, a divider, and a row that
 * pairs the order summary with a primary pay button, with a looping Lottie overlay on top. The
 * left side of the row follows orderCalculateResult2, showing a skeleton while it is Loading or
 * Idle and a payment selector plus totals on Success, while the price text itself comes from
 * orderCalculateResult. A description-keyed local state holds the gimmick's Lottie URL for five
 * seconds, and the overlay loads its composition from that state. Taps leave the screen through
 * orderCheckout directly and through ClickHandlers for onVoucherScreen.
 */
package app.cart.ui3

import alerts.Skeleton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import alerts.CartBottomBar
import alerts.VoucherGimmickComponent
import app.cart.model.VoucherGimmickUiModel
import app.cart.presentation.OrderCalculateResult2
import app.click.ClickHandlers
import theme.AppColors
import theme.LocalAppTypography
import button.AppButton
import button.ButtonType
import util.orZero
import app.util.resolveImageUrl
import app.util.toPriceText
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel
import kotlinx.coroutines.delay

/**
 * The caller owns all order and voucher data; the only local state is the animation URL, and user
 * actions are reported back through the two callbacks.
 */
@Composable
fun SuperPaymentScreen(
    isPaymentAvailable: Boolean,
    modifier: Modifier = Modifier,
    orderCalculateResult: OrderCalculateDataModel? = OrderCalculateDataModel(),
    orderCalculateResult2: OrderCalculateResult2 = OrderCalculateResult2.Idle,
    isVoucherSelected: Boolean = false,
    voucherName: String = "",
    voucherGimmick: VoucherGimmickUiModel = VoucherGimmickUiModel(),
    selectedVoucherCode: String = "",
    onVoucherScreen: () -> Unit = {},
    orderCheckout: () -> Unit = {},
) {
    // Keyed on the description, so a new description first resets the value to empty; the effect
    // below then assigns the new lottieUrl.
    var voucherErrorState by remember(voucherGimmick.description) { mutableStateOf("") }
    // Shows the gimmick animation for five seconds each time the description changes.
    LaunchedEffect(voucherGimmick.description) {
        voucherErrorState = voucherGimmick.lottieUrl
        // A blank lottieUrl skips the delay, so the state stays blank and no timer runs.
        if (voucherErrorState.isNotBlank()) {
            delay(5000L)
            // If the description changes before the five seconds pass, the effect is cancelled and
            // restarted, so the timer starts over and this clear never runs for the old value.
            voucherErrorState = ""
        }
    }

    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.surface),
        ) {
            if (voucherGimmick.isVisible) {
                // Needs a non-null result whose voucherCode is blank; a null result gives null ==
                // true, which is false, so the banner is hidden. The overlay at the bottom uses
                // the same condition.
                if (orderCalculateResult?.voucherCode?.isBlank() == true) {
                    VoucherGimmickComponent(
                        iconUrl = resolveImageUrl(voucherGimmick.iconUrl),
                        description = voucherGimmick.description,
                        titleText = voucherGimmick.titleText,
                        lottieUrl = voucherGimmick.lottieUrl,
                    )
                }
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(AppColors.divider),
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Remembered so the same source survives recompositions; it is used only by the
                // clickable selector below, which has no ripple because indication is null.
                val interactionSource = remember { MutableInteractionSource() }
                // Loading and Idle both draw a skeleton that takes the width left by the button;
                // any state other than these and Success draws nothing, leaving the button alone
                // in the row.
                when (orderCalculateResult2) {
                    is OrderCalculateResult2.Loading,
                    OrderCalculateResult2.Idle,
                    -> {
                        Skeleton(modifier = Modifier.weight(1f))
                    }

                    is OrderCalculateResult2.Success -> {
                        Column(modifier = Modifier.weight(1f)) {
                            // Reads the Success data, not orderCalculateResult: a grandTotal of
                            // 0.0 hides the selector, while 150.0 shows it.
                            val hasPaymentMethod = orderCalculateResult2.data?.grandTotal.orZero() > 0.0
                            if (hasPaymentMethod) {
                                // Tapping anywhere on the selector row calls orderCheckout.
                                Box(
                                    modifier = Modifier.clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                    ) { orderCheckout() },
                                ) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // voucherName is used as the image model for a 32dp logo;
                                        // a blank name draws no image.
                                        if (!voucherName.isNullOrBlank()) {
                                            AsyncImage(
                                                model = voucherName,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(32.dp)
                                                    .padding(end = 4.dp),
                                                placeholder = paymentLogoPlaceholder,
                                                contentScale = ContentScale.Fit,
                                            )
                                        }
                                        Text(
                                            text = if (selectedVoucherCode.isBlank()) {
                                                stringResource(R.string.text_payment_method)
                                            } else {
                                                selectedVoucherCode
                                            },
                                            modifier = Modifier.align(Alignment.CenterVertically),
                                            color = AppColors.textPrimary,
                                            style = LocalAppTypography.current.bodyMedium,
                                        )
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_arrow_grey_down),
                                            contentDescription = "",
                                        )
                                    }
                                }
                            }

                            // Controlled only by isPaymentAvailable, independent of
                            // hasPaymentMethod, so the summary can show while the selector is
                            // hidden.
                            if (isPaymentAvailable) {
                                // Price comes from orderCalculateResult: a null result or a
                                // grandTotal of exactly 0.0 gives an empty subtitle instead of a
                                // formatted zero price.
                                val subTitle = orderCalculateResult
                                    ?.takeIf { it.grandTotal != 0.0 }
                                    ?.grandTotal
                                    ?.toPriceText()
                                    ?: ""
                                // totalText falls back to an empty string when the result is null.
                                CartBottomBar(
                                    subtitle = subTitle,
                                    text = orderCalculateResult?.totalText ?: "",
                                    showDivider = true,
                                )
                            }
                        }
                    }

                    else -> Unit
                }

                Box(modifier = Modifier.wrapContentSize()) {
                    val clickHandler = ClickHandlers.current
                    // Enabled only when payment is available and the calculation is Success, so
                    // Loading, Idle and every other state disable it. The tap hands
                    // onVoucherScreen to the current ClickHandlers instead of calling it directly,
                    // and the button keeps a fixed 130dp width.
                    AppButton(
                        onClick = { clickHandler.handle(onVoucherScreen) },
                        type = ButtonType.Primary.Large,
                        modifier = Modifier
                            .wrapContentWidth(unbounded = true)
                            .width(130.dp),
                        enabled = isPaymentAvailable && orderCalculateResult2 is OrderCalculateResult2.Success,
                        text = when {
                            // Either flag switches the label to pay; a non-empty
                            // selectedVoucherCode is enough even when isVoucherSelected is false.
                            isVoucherSelected ||
                                selectedVoucherCode.isNotEmpty() -> stringResource(R.string.text_pay)
                            else -> stringResource(R.string.choose_payment_option)
                        },
                    )
                }
            }
        }

        // The composition spec follows voucherErrorState, so it is rebuilt whenever the effect
        // sets or clears the URL.
        val composition by rememberLottieComposition(LottieCompositionSpec.Url(voucherErrorState))
        if (voucherGimmick.isVisible) {
            if (orderCalculateResult?.voucherCode?.isBlank() == true) {
                // Declared after the Column inside the Box, so it draws on top of the footer, 16dp
                // below the top edge. It loops forever, and what it shows depends only on the
                // composition above.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}
