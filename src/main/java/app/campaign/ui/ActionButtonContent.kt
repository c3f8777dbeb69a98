/*
 * Shows a voucher's terms and payment info in a full-width lazy column with 8dp gaps between
 * items.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.ui.VoucherTermsConditionUiModel

@Composable
fun  ActionButtonContent (
    paymentInfo: VoucherTermsConditionUiModel,
    onClick: () -> Unit,
    index: Int,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The column's items are added by LazyColumnContent, which gets all three parameters
        // unchanged.
        LazyColumnContent(paymentInfo, onClick, index)
    }
}
