/*
 * Draws the order detail's invoice row, with a Copy link at its right, and below it a payment
 * summary built from the payment fields that are present and not blank. When no such field is
 * left, the summary's label and text are both left out, so the card shows only the invoice row.
 */
package orderdetailui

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
 * The order's invoice number, which "Copy" hands to onCopy, and how the order was paid (method,
 * channel and wallet number where there are any).
 */
@Composable
fun invoiceCopyCard(
    invoice: String?,
    payment: OrderDetailDataUiModel.OrderPayment?,
    onCopy: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer padding spans both the invoice row and the payment lines.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // weight(1f) gives the invoice column the width left over after the Copy link is
            // measured, so the link stays at the right end.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.order_detail_invoice), style = ThemeAccess.typography.captionStyle)
                // A null invoice shows as empty text.
                Text(text = invoice.orEmpty(), style = ThemeAccess.typography.titleStyle)
            }
            // With a null invoice the link stays tappable and hands onCopy an empty string.
            Text(
                text = stringResource(R.string.order_detail_copy),
                modifier = Modifier.clickable { onCopy(invoice.orEmpty()) }.padding(8.dp),
                style = ThemeAccess.typography.linkStyle
            )
        }
        // Null fields drop out first, then blank ones. For example, method "Wallet", channel ""
        // and number "1234" give "Wallet - 1234". A null payment gives an empty list.
        val paidWith = listOfNotNull(payment?.paymentMethod, payment?.paymentChannel, payment?.paymentOvoNumber)
            .filter { it.isNotBlank() }
        if (paidWith.isNotEmpty()) {
            Text(
                text = stringResource(R.string.order_detail_payment_method),
                modifier = Modifier.padding(top = 8.dp),
                style = ThemeAccess.typography.captionStyle
            )
            Text(text = paidWith.joinToString(" - "), style = ThemeAccess.typography.bodyStyle)
        }
    }
}
