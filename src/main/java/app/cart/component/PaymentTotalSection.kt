package app.cart.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import theme.AppTheme

/** The total to pay, bold when highlighted, with its note (such as the saving) under it when there is one. */
@Composable
fun PaymentTotalSection(totalPrice: String, note: String, isHighlighted: Boolean) {
    Column {
        Text(
            text = totalPrice,
            color = AppColors.textPrimary,
            style = AppTheme.typography.body,
            fontWeight = if (isHighlighted) FontWeight.Bold else null,
        )
        if (note.isNotBlank()) Text(text = note, color = AppColors.textSecondary, style = AppTheme.typography.body)
    }
}
