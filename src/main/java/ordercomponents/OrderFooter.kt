/*
 * Shows a completed order's review: a header, then a row of five stars filled up to the review
 * score, then the review text when it is not blank.
 */
package ordercomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import order.detail.OrderDetailDataUiModel
import theme.ThemeAccess

/** The completed order's review as given: its stars out of five and the review text, if any. */
@Composable
fun OrderFooter(order: OrderDetailDataUiModel, modifier: Modifier = Modifier) {
    val review = order.orderReview
    // The score arrives as text. "4.0" gives 4 and "3.7" truncates to 3. A missing review or an
    // unparsable score gives 0, so every star is empty.
    val score = review?.scoreReview?.toDoubleOrNull()?.toInt() ?: 0
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.review_order_header), style = ThemeAccess.typography.titleStyle)
        Row(modifier = Modifier.padding(top = 12.dp)) {
            // Star n is filled when n is at most the score: a score of 3 fills stars 1 to 3, and
            // scores above 5 fill all five.
            for (star in 1..5) {
                Image(
                    painter = painterResource(if (star <= score) R.drawable.ic_star_enabled else R.drawable.ic_star_disabled),
                    contentDescription = null,
                    modifier = Modifier.padding(6.dp).size(32.dp)
                )
            }
        }
        // Null or blank review text adds no line.
        review?.textReview?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, modifier = Modifier.padding(top = 8.dp), style = ThemeAccess.typography.bodyStyle)
        }
    }
}
