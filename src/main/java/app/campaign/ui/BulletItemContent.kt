/*
 * Renders one bullet row of a voucher terms summary: a bullet glyph in the secondary text color,
 * the text at items[index], and an info label from details.label, which appears on the second row
 * only and only when that label is not empty.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppTheme
import app.designsystem.Label
import app.designsystem.LabelType
import app.product.ui.VoucherTermsConditionUiModel

@Composable
fun BulletItemContent(
    items: List<String>,
    details: VoucherTermsConditionUiModel,
    index: Int
) {
    // index must lie within items or this lookup throws; LazyColumnContent passes the whole
    // summary list with an index from itemsIndexed over that same list.
    val item = items[index]
    Row(modifier = Modifier.padding(horizontal = AppTheme.spacing.medium)) {
        Text(
            text = "\u2022",
            modifier = Modifier.padding(end = 8.dp),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.caption
        )
        Text(
            text = item,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // Only the second bullet carries the extra label
        if (index == 1 && details.label.isNotEmpty()) {
            Label(
                text = details.label,
                type = LabelType.Info.Default,
                modifier = Modifier.padding(start = AppTheme.spacing.small)
            )
        }
    }
}
