/*
 * Draws one balance-history entry as a column with an optional date line and a white row. The row
 * holds the image, the transaction details and the amount, and a divider follows it. All text
 * comes straight from the data model's fields.
 */
package app.balance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.fendavel.shop.R
import com.fendavel.shop.data.payment.model.AstroBalanceHistoryDetailDataModel
import theme.AppColors
import theme.AppTheme

/**
 * Every parameter has a default, so it can be called with none and shows an empty model.
 */
@Composable
fun HistoryDetailItem(
    modifier: Modifier = Modifier,
    isLast: Boolean = false,
    model: AstroBalanceHistoryDetailDataModel = AstroBalanceHistoryDetailDataModel(),
) {
    Column {
        // The date line sits above the row, so each date group shows it once at its top.
        if (isLast) {
            // There is no bottom padding here, so the date sits directly on the row's own 16dp top
            // padding.
            Text(
                text = model.date,
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                color = AppColors.secondaryText,
                style = AppTheme.typography.captionMedium,
            )
        }
        // The caller's modifier applies only to this row, not to the date line or the divider.
        Row(
            modifier = modifier
                .background(Color.White)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // size(32, 32) comes before the 8dp end padding, so the picture draws in 24x32 of that
            // 32x32 box. The placeholder shows while it loads.
            AsyncImage(
                model = model.image,
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp, 32.dp)
                    .padding(end = 8.dp),
                placeholder = painterResource(R.drawable.ic_image_placeholder),
            )
            // weight(1f) gives this column the width the image and amount leave, pushing the
            // amount to the right edge.
            Column(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
            ) {
                Text(
                    text = model.transactionType,
                    style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
                // A blank invoice drops the line entirely rather than leaving an empty row.
                if (model.invoice.isNotBlank()) {
                    Text(text = model.invoice, style = AppTheme.typography.captionSmall)
                }
                // This shows time and balanceType joined by " * " on one line.
                Text(
                    text = model.time + " * " + model.balanceType,
                    style = AppTheme.typography.caption,
                )
            }
            // The amount is measured at its own width after the weighted column and keeps its
            // bold, end-aligned text.
            Text(
                text = model.amountFmt,
                modifier = Modifier,
                textAlign = TextAlign.End,
                style = AppTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
            )
        }
        // Every row gets a divider, including the last one in the list.
        Divider(
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = AppColors.divider,
            thickness = 1.dp,
        )
    }
}
