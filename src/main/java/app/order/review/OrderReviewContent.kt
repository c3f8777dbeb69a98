/*
 * Lays out the order-review screen as one lazy list: a rating bar first, then either a tipping
 * section (rating above 4) or a tipping summary after the text-review section (rating 4 or below),
 * and a closing content item. Data comes down through parameters and every user action goes back
 * up through the callback lambdas, so the caller owns the rating, the selections and the tip
 * state. The only local state is the additional-review text, which the text-review section and the
 * closing item share. Whether the tip payment is verified sets the tipping section's read-only
 * mode and the summary's showRating flag.
 */
package app.order.review

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.fendavel.shop.data.orderdata.network.request.OrderReviewRequest
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.feature.order.presentation.tipping.ReviewCaseState
import com.fendavel.shop.feature.order.presentation.tipping.ReviewRuleState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderReviewContent(
    orderDetail: OrderDetailDataUiModel,
    orderId: Int,
    status: String,
    selectPaymentOptionEvent: (Int) -> Unit,
    onRatingSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    rating: Int = 0,
    textReviews: ImmutableList<OrderDetailDataUiModel.OrderReview.TextReview> = persistentListOf(),
    textReviewHistory: ImmutableList<OrderDetailDataUiModel.OrderReview.TextReview> = persistentListOf(),
    tipState: ReviewRuleState = ReviewRuleState.Loaded,
    textReviewState: ReviewCaseState = ReviewCaseState.Loaded,
    tippingItem: PaymentOptionDataUiModel.PaymentChannelItem = PaymentOptionDataUiModel.PaymentChannelItem(),
    onTippingSelected: (OrderTippingRequest) -> Unit = {},
    onTippingAmountClicked: (Int) -> Unit = {},
    onSubmit: (OrderReviewRequest, Int) -> Unit = { _, _ -> },
    onChangedTextReview: (OrderDetailDataUiModel.OrderReview.TextReview) -> Unit = {},
    onAdditionalReviewUpdated: (String) -> Unit
) {
    // An order with no tipping record gives null here, which never equals the string, so its tip
    // counts as unverified.
    val isVerifiedTippingState =
        orderDetail.orderTipping?.paymentStatus == "Payment Verified"
    val keyboardController = LocalSoftwareKeyboardController.current
    // One state object is handed to two items, so the text typed in the review section is what the
    // closing item reads; remember keeps it across recompositions but not across configuration
    // changes.
    val additionalReview = remember { mutableStateOf("") }

    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .fillMaxHeight()
            .clickable(
                // Tapping the list hides the soft keyboard
                onClick = { keyboardController?.hide() }
            ),
    ) {
        item {
            RatingBar(
                rating = rating,
                ratingListener = onRatingSelected
            )
        }
        // With whole-number ratings this means 5 or more: rating 5 shows the tipping section here,
        // while rating 4 shows the summary further down instead, and the two checks never both
        // hold.
        if (rating > 4) {
            item {
                // The builder returns a function, which is then called with the lazy item scope as
                // its argument.
                TippingItem(
                    status = status,
                    isReadOnly = isVerifiedTippingState,
                    tippingState = tipState,
                    order = orderDetail,
                    tipItem = tippingItem,
                    orderId = orderId,
                    onSubmit = onTippingSelected,
                    onTipChange = selectPaymentOptionEvent,
                    onRatingChange = onTippingAmountClicked,
                )(this)
            }
        }
        // Shown for every rating, with the current rating passed as its position.
        item {
            TippingListItem(
                state = textReviewState,
                position = rating,
                selectedItems = textReviews,
                items = textReviewHistory,
                onSelect = onChangedTextReview,
                query = additionalReview,
                onQueryChange = onAdditionalReviewUpdated,
            )(this)
        }
        if (rating <= 4) {
            item {
                TippingSummaryItem(
                    showRating = isVerifiedTippingState,
                    order = orderDetail,
                    tipState = tipState,
                    tip = tippingItem,
                    orderId = orderId,
                    onSubmit = onTippingSelected,
                    onTipChange = selectPaymentOptionEvent,
                )(this)
            }
        }
        item {
            Content(
                rating = orderId,
                wideItems = textReviews,
                narrowItems = textReviewHistory,
                onRatingChanged = onSubmit,
                reviewText = additionalReview,
                columnCount = rating
            )
        }
    }
}
