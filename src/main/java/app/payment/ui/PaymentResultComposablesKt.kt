/*
 * Composables for the screen shown after a payment: a success view, a failure view, a shimmer
 * loading skeleton, a shared label/value row and a bottom action area. The success and failure
 * views pick an illustration and a payment-method label from model.walletType, show the invoice
 * from orderDetail, and stack LabelValueRow entries for method, date and total. The success view
 * also sends balance analytics through the view model whenever the BalanceState it receives
 * becomes Success. Missing order fields fall back to empty text or zero instead of throwing.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state2.BalanceState
import button.ButtonType
import app.session.IconButton
import app.components.PlaceholderBox
import button.AppButton
import com.valentinilk.shimmer.shimmer
import dates.formatFromMills
import theme.AppColors
import util.formatPrice
import theme.AppTheme
import app.functional2.Colors
import app.payment.presentation.PaymentResultViewModel
import app.payment.model.PaymentType2
import com.fendavel.shop.R
import com.fendavel.shop.data.orderdata.model.OrderDetailDataModel
import com.fendavel.shop.feature.payment.model.PaymentResultContentModel
import org.koin.androidx.compose.koinViewModel

/**
 * Puts the label at the start and the value at the end of one Box, so the label's 12dp vertical
 * padding sets the row height, then draws a 1dp divider underneath. The caller's modifier reaches
 * only the Box, not the divider or the outer Column.
 */
@Composable
internal fun LabelValueRow(
    label: String,
    labelValue: String,
    modifier: Modifier = Modifier
) {
    Column {
        Box(modifier = modifier.fillMaxWidth()) {
            Text(
                text = label,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(vertical = 12.dp),
                style = AppTheme.typography.italicCaption
            )
            Text(
                text = labelValue,
                modifier = Modifier.align(Alignment.CenterEnd),
                style = AppTheme.typography.regularHeadline
            )
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Colors.divider)
        )
    }
}

/**
 * When showSingleButton is true, it shows one full-width AppButton that calls onAction, with fixed
 * text for ASTRO_BALANCE and a string resource for every other wallet type. When it is false, it
 * shows two icon buttons instead, and walletType and onAction are not used at all.
 */
@Composable
internal fun OrderActionSection(
    showSingleButton: Boolean,
    modifier: Modifier = Modifier,
    walletType: PaymentType2 = PaymentType2.OTHER,
    onAction: () -> Unit = {}
) {
    if (showSingleButton) {
        val txt = if(walletType == PaymentType2.ASTRO_BALANCE) {
            "Lihat Astro Balance"
        } else {
            stringResource(R.string.action_show_order_status)
        }
        AppButton(
            onClick = { onAction() },
            modifier = modifier.fillMaxWidth().padding(16.dp),
            text = txt
        )
    } else {
        // Each Box has weight 1f, so the two buttons split the row width equally, and the 8dp
        // start padding on the second one makes the gap between them.
        Row(modifier = modifier.padding(16.dp)) {
            Box(modifier = Modifier.weight(1f)) {
                IconButton(
                    onClick = {},
                    type = ButtonType.Secondary.Default,
                    contentDescription = stringResource(R.string.action_reorder)
                )
            }
            Box(modifier = Modifier.weight(1f)) {
                IconButton(
                    onClick = {},
                    type = ButtonType.Primary.Default,
                    modifier = Modifier.padding(start = 8.dp),
                    contentDescription = stringResource(R.string.action_retry)
                )
            }
        }
    }
}

/**
 * Shows the success content inside a vertically scrolling column. With the default state of
 * IdleState the effect below never tracks anything, so analytics only fire when a caller passes a
 * Success state.
 */
@Composable
internal fun PaymentResultSuccess(
    modifier: Modifier = Modifier,
    model: PaymentResultContentModel = PaymentResultContentModel(),
    orderDetail: OrderDetailDataModel = OrderDetailDataModel(),
    viewModel: PaymentResultViewModel = koinViewModel(),
    state: BalanceState = BalanceState.IdleState
) {
    // Remembered, so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Tracks the order once the balance state has loaded successfully
    LaunchedEffect(state) {
        // The effect is keyed on state, so it runs again whenever a different state value arrives,
        // but only a Success state leads to a track call.
        if (state is BalanceState.Success) {
            // The item total is parsed as a Double and truncated to Int. For example "15000.9"
            // becomes 15000, and with a balance total of 20000 the second argument is 5000. A null
            // or non-numeric item total counts as 0, so the second argument then equals the
            // balance total.
            viewModel.astroBalanceAnalyticsRepository.track(
                state.data.total,
                state.data.total - (orderDetail.orderTotalPriceItem?.toDoubleOrNull()?.toInt() ?: 0),
                orderDetail.orderTotalPriceItem?.toDoubleOrNull()?.toInt() ?: 0,
                orderDetail.orderTotalPriceItem.orEmpty(),
                orderDetail.orderTotalPrice.orEmpty(),
                orderDetail.platformFee ?: 0,
                orderDetail.orderId ?: 0,
                orderDetail.orderPayment?.paymentMethod.orEmpty(),
                orderDetail.orderPayment?.paymentChannel.orEmpty()
            )
        }
    }
    // verticalScroll comes before padding, so the 16dp padding sits inside the scrolled content
    // and moves with it.
    Column(modifier = modifier.verticalScroll(scrollState).fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(
                when (model.walletType) {
                    PaymentType2.OVO -> R.drawable.illus_ovo_success
                    PaymentType2.GOPAY -> R.drawable.illus_gopay_success
                    PaymentType2.GOPAY_LATER -> R.drawable.illus_gopay_success
                    PaymentType2.SHOPEEPAY -> R.drawable.illus_shopeepay_success
                    PaymentType2.OTHER -> R.drawable.illus_ovo_success
                    PaymentType2.ASTRO_BALANCE -> R.drawable.illus_topup_berhasil
                }
            ),
            contentDescription = "illustration",
            modifier = Modifier
                .width(300.dp)
                .height(180.dp)
        )
        // The header and the subheader below both switch to Astro Balance wording only for
        // ASTRO_BALANCE.
        Text(
            text = if (model.walletType == PaymentType2.ASTRO_BALANCE)
                    stringResource(R.string.text_payment_result_astro_balance_header) else stringResource(R.string.title_payment_success),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 4.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.boldBody2,
        )
        Text(
            text = if (model.walletType == PaymentType2.ASTRO_BALANCE)
                stringResource(R.string.text_payment_result_astro_balance_subheader) else stringResource(R.string.title_your_order_will_process),
            modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.italicCaption,
        )
        Text(
            text = orderDetail.orderInvoice.orEmpty(),
            modifier = Modifier
                .padding(top = 4.dp, bottom = 4.dp)
                .fillMaxWidth(),
            style = AppTheme.typography.boldBody3
        )
        // The named wallets get fixed display names. ASTRO_BALANCE shows the order's payment
        // channel, or empty text if it is missing, and OTHER shows empty text.
        val methodPayment = when(model.walletType) {
            PaymentType2.OVO -> "OVO"
            PaymentType2.GOPAY -> "GoPay"
            PaymentType2.GOPAY_LATER -> "GoPayLater"
            PaymentType2.SHOPEEPAY -> "ShopeePay"
            PaymentType2.ASTRO_BALANCE -> orderDetail.orderPayment?.paymentChannel .orEmpty()
            PaymentType2.OTHER -> ""
        }
        LabelValueRow(
            label = stringResource(R.string.title_payment_method),
            labelValue = methodPayment
        )
        // The date is the device clock read during composition, not a time taken from the order,
        // so a later recomposition can show a newer time.
        LabelValueRow(
            label = stringResource(R.string.title_payment_date),
            labelValue = formatFromMills(
                "dd/MMM/yyyy, HH:mm",
                false,
                System.currentTimeMillis()
            )
        )
        // Formats the total straight from its text, and a null total gives an empty value.
        LabelValueRow(
            label = stringResource(R.string.title_payment_total),
            labelValue = orderDetail.orderTotalPrice?.formatPrice().orEmpty()
        )
        // This extra row appears only for ASTRO_BALANCE. It shows the item total, the same value
        // the analytics above treat as the amount added.
        if(model.walletType == PaymentType2.ASTRO_BALANCE) {
            LabelValueRow(
                label = "Astro Balance Ditambahkan",
                labelValue = orderDetail.orderTotalPriceItem?.formatPrice().orEmpty()
            )
        }
    }
}

/**
 * Unlike the success view, this one has no scrolling and no analytics, and it centres its content
 * vertically.
 */
@Composable
internal fun PaymentResultFailed(
    modifier: Modifier = Modifier,
    model: PaymentResultContentModel = PaymentResultContentModel(),
    orderDetail: OrderDetailDataModel = OrderDetailDataModel()
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(
                when (model.walletType) {
                    PaymentType2.OVO -> R.drawable.illus_ovo_failed
                    PaymentType2.GOPAY -> R.drawable.illus_gopay_failed
                    PaymentType2.GOPAY_LATER -> R.drawable.illus_gopay_failed
                    PaymentType2.SHOPEEPAY -> R.drawable.illus_shopeepay_failed
                    else -> R.drawable.illus_ovo_failed
                }
            ),
            contentDescription = "illustration",
            modifier = Modifier
                .width(300.dp)
                .height(180.dp)
        )
        Text(
            text = stringResource(R.string.title_payment_failed),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 4.dp),
            color = Colors.error,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.boldBody2
        )
        Text(
            text = stringResource(R.string.title_your_order_failed_process),
            modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.italicCaption,
        )
        Text(
            text = orderDetail.orderInvoice.orEmpty(),
            modifier = Modifier
                .padding(top = 4.dp, bottom = 4.dp)
                .fillMaxWidth(),
            style = AppTheme.typography.boldBody3
        )
        // The else branch covers ASTRO_BALANCE as well, so unlike the success view no payment
        // channel is shown for it.
        val methodPayment = when(model.walletType) {
            PaymentType2.OVO -> "OVO"
            PaymentType2.GOPAY -> "GoPay"
            PaymentType2.GOPAY_LATER -> "GoPayLater"
            PaymentType2.SHOPEEPAY -> "ShopeePay"
            else -> ""
        }
        LabelValueRow(
            label = stringResource(R.string.title_payment_method),
            labelValue = methodPayment
        )
        LabelValueRow(
            label = stringResource(R.string.title_payment_date),
            labelValue = formatFromMills(
                "dd/MMM/yyyy, HH:mm",
                false,
                System.currentTimeMillis()
            )
        )
        // The failure total is converted to Double and goes through formatCurrency, while the
        // success total is formatted from the text.
        LabelValueRow(
            label = stringResource(R.string.title_payment_total),
            labelValue = orderDetail.orderTotalPrice?.toDoubleOrNull()?.formatPrice().orEmpty()
        )
    }
}

/**
 * Draws a shimmer skeleton in the rough shape of the result screen: a large block for the
 * illustration, a shorter title bar, two full-width bars and three label/value rows. Each box
 * carries its own clip, shimmer and background chain.
 */
@Composable
internal fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(16.dp).fillMaxSize()) {
        // clip comes before shimmer and background, so both are drawn inside the rounded
        // corners.
        PlaceholderBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp)
                .height(140.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmer()
                .background(AppColors.shimmerBase)
        )
        // The 60dp end padding makes this bar shorter than the full-width ones, so it reads as a
        // title line.
        PlaceholderBox(
            modifier = Modifier
                .padding(end = 60.dp, bottom = 8.dp)
                .fillMaxWidth()
                .height(26.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmer()
                .background(AppColors.shimmerBase)
        )
        // 0..1 is an inclusive range, so this loop draws two bars.
        for (i in 0..1) {
            PlaceholderBox(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .height(26.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .shimmer()
                    .background(AppColors.shimmerBase)
            )
        }
        // 0..2 is an inclusive range, so this loop draws three rows.
        for (i in 0..2) {
            Row(
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                // The Row splits its width 4:1 between this box and the next, and the 40dp end
                // padding is taken out of this box's share. In a 335dp row this box gets 268dp, of
                // which 228dp is drawn, and the right box gets 67dp.
                PlaceholderBox(
                    modifier = Modifier
                        .padding(end = 40.dp)
                        .height(26.dp)
                        .weight(4f)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(AppColors.shimmerBase)
                )
                PlaceholderBox(
                    modifier = Modifier
                        .height(26.dp)
                        .weight(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .shimmer()
                        .background(AppColors.shimmerBase)
                )
            }
        }
    }
}
