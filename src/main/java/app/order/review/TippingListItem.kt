/*
 * Renders the text-feedback row of the review list from a ReviewCaseState. Only the Failed state
 * shows ReviewFeedback, built from its nested state, the current query and both review lists.
 * Loaded shows the shared ReviewSectionContent, and any other state shows nothing.
 */
package app.order.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList as StableList
import com.fendavel.shop.feature.order.presentation.tipping.ReviewCaseState
import order.detail.OrderDetailDataUiModel.OrderReview

internal class TippingListItem(
    private val state: ReviewCaseState,
    private val position: Int,
    private val items: StableList<OrderReview.TextReview>,
    private val selectedItems: StableList<OrderReview.TextReview>,
    private val onSelect: (item: OrderReview.TextReview) -> Unit,
    private val query: MutableState<String>,
    private val onQueryChange: (query: String) -> Unit
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        when (state) {
            is ReviewCaseState.Failed -> {
                val data = state.nestedState
                val searchTerm = query.value
                // Typing goes through TippingQueryChange, which writes query before notifying
                // onQueryChange, so the field keeps the edit even if the callback ignores it.
                val queryChange = remember(query, onQueryChange) {
                    TippingQueryChange(query, onQueryChange)
                }
                // position is passed as the score. selectedItems fill the good-review slot and
                // items fill the bad-review slot.
                ReviewFeedback(
                    commentReviewData = data,
                    score = position,
                    additionalTextState = searchTerm,
                    selectedGoodReviews = selectedItems,
                    selectedBadReviews = items,
                    onFeedbackSelected = onSelect,
                    onAdditionalReviewUpdated = queryChange,
                )
            }

            is ReviewCaseState.Loaded -> ReviewSectionComposables.ReviewSectionContent()
            else -> Unit
        }
    }
}
