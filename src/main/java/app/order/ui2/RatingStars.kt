/*
 * Renders an order's review section: a divider, a header, a centred row of five stars and, once a
 * score exists, an edit button. Stars are filled up to the review's score. While no score exists,
 * tapping a star passes its position to giveFeedbackListener. Once a score exists, the button
 * passes the current score to the same listener instead. The button is enabled only when isUpdated
 * is exactly false.
 */
package app.order.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import palette.ColorPalette
import com.fendavel.shop.R
import order.detail.OrderDetailDataUiModel

@Composable
@Suppress("MagicNumber", "LongMethod")
fun RatingBar(
    review: OrderDetailDataUiModel.OrderReview?,
    giveFeedbackListener: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = colorResource(id = R.color.grey_1)),
        )
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            color = ColorPalette.textPrimary,
            text = stringResource(R.string.review_order_header),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h4,
        )
        // The Box spans the full width so that the Row, sized to its content, can be centred
        // inside it.
        Box(modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Row(
                modifier = Modifier.wrapContentSize().align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Positions run from 1 to 5, so the value reported on tap is the star count
                // itself; tapping the third star calls giveFeedbackListener(3).
                for (i in 1..5) {
                    // A null review and a review with a null score both give null here, and both
                    // render every star as unfilled.
                    val val0 = review?.scoreReview
                    val modifDefault =
                        Modifier
                            .padding(6.dp)
                            .size(size = 43.dp)

                    // A star is filled when its position is at most the score converted with
                    // toInt. With a score of 3, stars 1 to 3 are filled and stars 4 and 5 fall
                    // into the unfilled branch.
                    if (val0 != null && (i <= val0.toInt())) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_star_enabled),
                            contentDescription = "",
                            modifier = modifDefault,
                        )
                    } else {
                        // Stars can only be tapped while no score has been given yet
                        Image(
                            painter = painterResource(id = R.drawable.ic_star_disabled),
                            contentDescription = "",
                            modifier =
                                modifDefault.clickable {
                                    // Unfilled stars above an existing score still carry the
                                    // clickable modifier. This re-check keeps them from reporting
                                    // a tap once a score is set.
                                    if (review?.scoreReview == null) {
                                        giveFeedbackListener(i)
                                    }
                                },
                        )
                    }
                }
            }
        }

        // The smart cast from this check lets review and its score be used without null handling
        // inside the block.
        if (review?.scoreReview != null) {
            // Only isUpdated == false gets a primary-coloured border. Both true and null get no
            // border.
            val borderEnable =
                if (review.isUpdated == false) {
                    BorderStroke(1.dp, ColorPalette.primary)
                } else {
                    null
                }
            // The text colour follows the same rule: primary when isUpdated is false, grey_4 when
            // it is true or null.
            val colorEnable =
                if (review.isUpdated == false) ColorPalette.primary else colorResource(id = R.color.grey_4)
            // enabled requires isUpdated to be non-null and false, so a null isUpdated leaves the
            // button disabled, matching the grey styling. Clicking sends the stored score,
            // converted with toInt, back through giveFeedbackListener.
            Button(
                onClick = {
                    giveFeedbackListener(review.scoreReview.toInt())
                },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(40.dp),
                enabled = review.isUpdated != null && !review.isUpdated,
                shape = RoundedCornerShape(8.dp),
                border = borderEnable,
                colors = ButtonDefaults.buttonColors(backgroundColor = ColorPalette.buttonBackground),
                content = {
                    Text(
                        text = stringResource(R.string.btn_edit_review),
                        color = colorEnable,
                        style = MaterialTheme.typography.h5,
                    )
                },
            )
        }
    }
}
