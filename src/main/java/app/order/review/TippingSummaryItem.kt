/*
 * Renders a tip row. When showRating is true it shows only the tip already recorded; otherwise the
 * rule state picks the section. In Success, a chosen amount goes through TippingRequestBuilder,
 * which wraps it with this order id and the tip channel's name and code into an
 * OrderTippingRequest for onSubmit. Unlike TippingItem, it has no vending-machine check.
 */
package app.order.review

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fendavel.shop.data.orderdata.network.request.OrderTippingRequest
import com.fendavel.shop.feature.order.presentation.tipping.ReviewRuleState
import order.detail.OrderDetailDataUiModel
import payment.model.PaymentOptionDataUiModel.PaymentChannelItem

internal class TippingSummaryItem(
    private val showRating: Boolean,
    private val order: OrderDetailDataUiModel,
    private val tipState: ReviewRuleState,
    private val tip: PaymentChannelItem,
    private val orderId: Int,
    private val onSubmit: (OrderTippingRequest) -> Unit,
    private val onTipChange: (Int) -> Unit
) {

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        if (showRating) {
            // This is null when orderTipping or totalTip is null, and tipInfoMessage receives it
            // unchanged.
            val totalTip = order.orderTipping?.totalTip?.toDouble()
            tipInfoMessage(totalTip)
        } else {
            // Loaded shows the shared ReviewSectionContent, and any other state renders nothing.
            when (val state = tipState) {
                is ReviewRuleState.Success -> {
                    val ratingNotice = state.ruleResult
                    val tipAmountLabel = tip.name.orEmpty()
                    // The builder is remembered per tip, orderId and onSubmit, so one instance
                    // serves recompositions until one of these changes.
                    val onTipSelected = remember(tip, orderId, onSubmit) {
                        TippingRequestBuilder(tip, orderId, onSubmit)
                    }
                    val onTipAmountClick = remember(onTipChange) {
                        TipSelectionForwarder(onTipChange)
                    }
                    // The third and fifth arguments are both null; TippingItem fills the fifth
                    // with its rating callback.
                    paymentMethodSection(
                        tipAmountLabel,
                        ratingNotice,
                        null,
                        onTipSelected,
                        null,
                        onTipAmountClick
                    )
                }

                is ReviewRuleState.Loaded -> ReviewSectionComposables.ReviewSectionContent()
                else -> Unit
            }
        }
    }
}
