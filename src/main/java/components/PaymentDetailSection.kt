/*
 * Lays out an order's payment summary as stacked label and value rows. PaymentDetailSection
 * decides which rows appear and builds their values, and the private PaymentRow draws each one.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import order.detail.OrderDetailDataUiModel
import theme.ThemeAccess

/**
 * The order's payment block: item total, platform fee (tapping it opens its breakdown), total paid
 * and the payment method with its channel.
 */
@Composable
fun PaymentDetailSection(
    totalPrice: String?,
    totalPayment: String?,
    paymentMethod: String?,
    paymentInfo: OrderDetailDataUiModel.OrderPayment?,
    platformFee: OrderDetailDataUiModel.PlatformFee,
    totalItem: Int,
    modifier: Modifier = Modifier,
    onPlatformFeeClick: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        // The label string is formatted with totalItem. A null price shows as an empty value
        // rather than hiding the row.
        PaymentRow(stringResource(R.string.order_detail_total_price, totalItem), totalPrice.orEmpty())
        // The fee row exists only while the fee total is enabled. It is the only row that reacts
        // to taps.
        if (platformFee.isEnablePlatformFeeTotal) {
            PaymentRow(
                stringResource(R.string.order_detail_platform_fee),
                platformFee.fmtPlatformFeeTotal,
                Modifier.clickable(onClick = onPlatformFeeClick)
            )
        }
        PaymentRow(stringResource(R.string.order_detail_total_payment), totalPayment.orEmpty())
        // The method and the channel are joined with " - ", and null or blank parts are dropped.
        // For example, "Transfer" and "BCA" give "Transfer - BCA", a null channel gives
        // "Transfer", and two blanks give an empty value.
        val channel = paymentInfo?.paymentChannel
        PaymentRow(
            stringResource(R.string.order_detail_payment_method),
            listOfNotNull(paymentMethod, channel).filter { it.isNotBlank() }.joinToString(" - ")
        )
    }
}

/**
 * The modifier applies to the whole row, so the fee row's clickable covers both the label and the
 * value.
 */
@Composable
private fun PaymentRow(label: String, value: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(text = label, modifier = Modifier.weight(1f), style = ThemeAccess.typography.bodyStyle)
        Text(text = value, style = ThemeAccess.typography.titleStyle)
    }
}
