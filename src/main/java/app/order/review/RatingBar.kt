/*
 * Draws a centred header and a row of five tappable stars for rating an order. Nothing is stored
 * here: the caller passes the current rating and receives the tapped star's value, from 1 to 5,
 * through ratingListener. The caller must then pass that value back as rating for the stars to
 * redraw.
 */
package app.order.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import theme.AppColors
import theme.ThemeAccess

@Composable
fun RatingBar(
    ratingListener: (Int) -> Unit,
    rating: Int,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.review_order_header),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                )
                .fillMaxWidth(),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = ThemeAccess.typography.body.copy(fontWeight = FontWeight.SemiBold),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
        ) {
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.Center),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Positions 0 to 4 become star values 1 to 5. A star is filled when its value is
                // at most rating, so rating 3 fills stars 1 to 3 and leaves 4 and 5 empty, and
                // rating 0 leaves all five empty.
                repeat(5) { position ->
                    val int = position + 1
                    // clickable comes before padding, so the touch target covers the 43dp icon
                    // plus 6dp on each side, 55dp in all.
                    Image(
                        painter = painterResource(
                            if (rating != 0 && int <= rating) R.drawable.ic_star_enabled else R.drawable.ic_star_disabled
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable {
                                ratingListener(int)
                            }
                            .padding(6.dp)
                            .size(43.dp)
                    )
                }
            }
        }
    }
}
