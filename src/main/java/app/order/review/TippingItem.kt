/*
 * Renders the tipping row of an order's review list. A verified or read-only order shows only the
 * tip already given. Otherwise the rule state picks what appears: the tip payment section, the
 * shared ReviewSectionContent, or nothing. Click handlers are remembered, so recomposition reuses
 * them until their inputs change.
 */
package app.order.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.feature.order.presentation.tipping.ReviewRuleState
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel.PaymentChannelItem

internal class TippingItem(
    private val status: String,
    private val isReadOnly: Boolean,
    private val order: OrderDetailDataUiModel,
    private val tippingState: ReviewRuleState,
    private val tipItem: PaymentChannelItem,
    private val orderId: Int,
    private val onSubmit: (OrderTippingRequest) -> Unit,
    private val onTipChange: (Int) -> Unit,
    private val onRatingChange: ((Int) -> Unit)?
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The read-only display takes priority, and status must equal "verified" exactly, with
        // case counting.
        if (status == "verified" || isReadOnly) {
            // This is null when the order has no tipping record or no total, and tipInfoMessage
            // receives it unchanged.
            val totalTip = order.orderTipping?.totalTip?.toDouble()
            tipInfoMessage(totalTip)
        } else {
            when (val state = tippingState) {
                is ReviewRuleState.Success -> {
                    // No tipping section for vending machine orders
                    if (!order.locationType.equals("VENDING MACHINE", true)) {
                        // The location check above ignores case, so "vending machine" in any
                        // casing also skips the section.
                        val ratingNotice = state.ruleResult
                        val tipAmountLabel = tipItem.name.orEmpty()
                        // The handler is rebuilt only when one of these four keys changes;
                        // otherwise the same instance survives recomposition.
                        val onTipSelected = remember(tipItem, orderId, onSubmit, onTipChange) {
                            TippingAmountClickHandler(tipItem, orderId, onSubmit, onTipChange)
                        }
                        val onClick = onRatingChange
                        val onTipAmountClick = remember(onTipChange) {
                            RatingSelectionHandler(onTipChange)
                        }
                        // The third argument is always null here, and onClick is null whenever
                        // onRatingChange was not supplied.
                        paymentMethodSection(
                            tipAmountLabel,
                            ratingNotice,
                            null,
                            onTipSelected,
                            onClick,
                            onTipAmountClick
                        )
                    }
                }

                is ReviewRuleState.Loaded -> ReviewSectionComposables.ReviewSectionContent()

                else -> Unit
            }
        }
    }
}
