package app.order.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.review.ui.OrderTippingListDataUiModel
import chip.ChipByType
import chip.ChipType
import com.fendavel.shop.R
import theme.ThemeAccess
import util.formatPrice

/** The tip the customer already gave for the order ([totalTip] null shows no amount). */
@Composable
internal fun tipInfoMessage(totalTip: Double?) {
    Text(
        text = stringResource(R.string.text_tipping_given, formatPrice(totalTip)),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = ThemeAccess.typography.body
    )
}

/**
 * Tip picker: the amount chips of [tipping], the payment channel row ([paymentName], blank before
 * one is chosen) and the send button. A chip picks the amount ([onAmountSelected]); the channel row
 * hands the amount to [onPaymentMethodClick]; the button sends it through [onSend]. Starts with
 * [initialAmount] picked, or none.
 */
@Composable
internal fun paymentMethodSection(
    paymentName: String,
    tipping: OrderTippingListDataUiModel,
    initialAmount: Int?,
    onSend: (Int) -> Unit,
    onAmountSelected: ((Int) -> Unit)?,
    onPaymentMethodClick: (Int) -> Unit
) {
    val amount = remember(initialAmount) { mutableStateOf(initialAmount ?: 0) }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.text_tipping_title), style = ThemeAccess.typography.body)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            tipping.chips.orEmpty().filterNotNull().forEach { chip ->
                val value = chip.value ?: 0
                ChipByType(
                    type = ChipType.Default,
                    modifier = Modifier.padding(end = 8.dp),
                    isSelected = amount.value == value,
                    text = chip.name ?: formatPrice(value),
                    onClick = {
                        amount.value = value
                        onAmountSelected?.invoke(value)
                    }
                )
            }
        }
        Text(
            text = paymentName.ifBlank { stringResource(R.string.text_select_payment_method) },
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onPaymentMethodClick(amount.value) }
                .padding(vertical = 16.dp),
            style = ThemeAccess.typography.body
        )
        Button(
            onClick = { onSend(amount.value) },
            enabled = amount.value > 0,
            modifier = Modifier.fillMaxWidth(),
            content = TipSendButtonHolder.composable
        )
    }
}
