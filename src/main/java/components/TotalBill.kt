/*
 * Shows one row with a payment label and the formatted amount.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.fendavel.shop.R
import theme.AppTheme
import util.formatPrice

/**
 * The amount to pay, in rupiah, above the e-wallet linking form.
 */
@Composable
fun TotalBill(modifier: Modifier = Modifier, amount: Double) {
    // The label's weight fills the free width, so the amount sits at the row's end.
    Row(modifier = modifier.fillMaxWidth()) {
        Text(text = stringResource(R.string.text_total_payment), modifier = Modifier.weight(1f), style = AppTheme.typography.bodySmall)
        Text(text = formatPrice(amount), style = AppTheme.typography.titleLarge)
    }
}
