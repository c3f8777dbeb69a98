/*
 * Renders the follow-up part of an order review: a header and a wrapping set of selectable comment
 * chips, both chosen by the score, then a free-text field beside an edit icon. Nothing is kept
 * here: selections and text come from the caller, and taps and edits go back through
 * onFeedbackSelected and onAdditionalReviewUpdated. The screen therefore changes only when the
 * caller updates selectedGoodReviews, selectedBadReviews and additionalTextState. A score of 5 or
 * more shows the good comments, and any lower score, 0 included, shows the bad ones.
 */
package app.order.review

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.fendavel.shop.R
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import kotlinx.collections.immutable.ImmutableList
import chip.ChipByType
import chip.ChipType
import app.review.ui.CommentReviewDataUiModel
import app.review.ui.toDomainComment
import order.detail.OrderDetailDataUiModel
import theme.AppColors
import theme.ThemeAccess
import util.visibleItemCount

@SuppressLint("UnrememberedMutableState")
@Composable
fun ReviewFeedback(
    commentReviewData: CommentReviewDataUiModel?,
    score: Int,
    additionalTextState: String,
    selectedGoodReviews: ImmutableList<OrderDetailDataUiModel.OrderReview.TextReview>,
    selectedBadReviews: ImmutableList<OrderDetailDataUiModel.OrderReview.TextReview>,
    onFeedbackSelected: (OrderDetailDataUiModel.OrderReview.TextReview) -> Unit,
    onAdditionalReviewUpdated: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth(),
            color = AppColors.systemSeparator,
            thickness = 1.dp
        )
        // For every Int this matches the chip split below, where score < 5 is the else branch of
        // score > 4. A score of 4 gets the negative header and bad comments, while 5 gets the
        // general header and good comments.
        val reviewHeader = if (score < 5) {
            stringResource(R.string.review_negative_review_header)
        } else {
            stringResource(R.string.review_order_header)
        }
        Text(
            text = reviewHeader,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            style = ThemeAccess.typography.body.copy(fontWeight = FontWeight.SemiBold),
        )
        FlowRow(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            mainAxisAlignment = FlowMainAxisAlignment.Start,
            mainAxisSpacing = 12.dp,
            crossAxisSpacing = 12.dp,
        ) {
            when {
                score > 4 -> {
                    // A null commentReviewData or a null goodComments list falls back to an empty
                    // list instead of failing.
                    val goodComments = commentReviewData?.goodComments.orEmpty()
                    // Only indices below visibleItemCount(size) are drawn. Indexing into
                    // goodComments requires that result to be no larger than the list size.
                    for (index in 0 until visibleItemCount(goodComments.size)) {
                        ChipByType(
                            type = ChipType.Default,
                            isSelected = selectedGoodReviews.contains(goodComments[index].toDomainComment()),
                            text = goodComments[index].comment.orEmpty(),
                            onClick = { onFeedbackSelected(goodComments[index].toDomainComment()) },
                        )
                    }
                }
                else -> {
                    // Follows the good branch, but reads badComments and checks against
                    // selectedBadReviews. Both branches report through the one onFeedbackSelected
                    // callback.
                    val badComments = commentReviewData?.badComments.orEmpty()
                    for (index in 0 until visibleItemCount(badComments.size)) {
                        ChipByType(
                            type = ChipType.Default,
                            isSelected = selectedBadReviews.contains(badComments[index].toDomainComment()),
                            text = badComments[index].comment.orEmpty(),
                            onClick = { onFeedbackSelected(badComments[index].toDomainComment()) },
                        )
                    }
                }
            }
        }
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 16.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
            color = colorResource(R.color.grey_1),
            thickness = 1.dp
        )
        // Through the 0.1 and 0.9 weights, the icon takes one tenth of the row width and the text
        // field the other nine tenths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_edit_outline),
                contentDescription = "",
                modifier = Modifier
                    .weight(0.1f)
                    .padding(
                        start = 0.dp,
                        top = 14.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    )
            )
            // Each keystroke is forwarded to onAdditionalReviewUpdated, and the shown text changes
            // only when the caller passes the new additionalTextState back. Transparent background
            // and indicator colours leave only the text and placeholder visible.
            TextField(
                value = additionalTextState,
                onValueChange = { onAdditionalReviewUpdated(it) },
                modifier = Modifier
                    .weight(0.9f),
                textStyle = ThemeAccess.typography.bodySmall,
                placeholder = { Text(text = stringResource(R.string.additional_textfield_hint)) },
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.Black,
                    disabledTextColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                ),
            )
        }
    }
}
