package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders a [LabelValueRow] with [title] as label and [subtitle] as value.
 */
@Composable
fun PaymentScreenRenderer(
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    // Pass-through: title becomes labelText, subtitle valueText, modifier forwarded unchanged.
    LabelValueRow(
        modifier = modifier,
        label = title,
        labelValue = subtitle
    )
}
