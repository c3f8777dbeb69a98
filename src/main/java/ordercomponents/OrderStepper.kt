/*
 * Lays out the order's tip as two label-value rows: the payment method first, then the total tip.
 */
package ordercomponents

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

/** The order's tip: how it was paid and how much. A null tipping still shows both rows, blank. */
@Composable
fun OrderStepper(tipping: OrderDetailDataUiModel.OrderTipping?, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
        TipRow(stringResource(R.string.order_detail_tip_payment), tipping?.paymentMethod.orEmpty())
        TipRow(stringResource(R.string.order_detail_tip), tipping?.totalTip.orEmpty())
    }
}

/**
 * Shared by both rows, so the two rows always match in layout and style.
 */
@Composable
private fun TipRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // weight(1f) gives the label all the width the value leaves, which pushes the value to the
        // row's end edge.
        Text(text = label, modifier = Modifier.weight(1f), style = ThemeAccess.typography.bodyStyle)
        // The value uses the title style to stand out from the body-style label.
        Text(text = value, style = ThemeAccess.typography.titleStyle)
    }
}
