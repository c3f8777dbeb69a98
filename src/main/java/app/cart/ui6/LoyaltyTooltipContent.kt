/*
 * Shows the loyalty tooltip in a cart list item: when the cart model has loyalty specials and the
 * tooltip result is a success, a message bar displays that result's message.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.model.CartUIModel
import app.cart.presentation.OperationResult
import ui.message.MessageBar
import logging.ErrorLogger

class LoyaltyTooltipContent(
    private val promoData: CartUIModel,
    private val loyaltyTooltip: OperationResult?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null or empty loyaltyCartSpecial renders nothing and logs nothing; only a non-empty
        // one goes on to check the result.
        if ((if (promoData.loyaltyCartSpecial == null || promoData.loyaltyCartSpecial!!.isEmpty()) false else true)) {
            val tooltip = loyaltyTooltip
            if (tooltip is OperationResult.Success) {
                MessageBar(title = tooltip.message)
            } else {
                // Reached both for a null result and for any result other than Success.
                ErrorLogger.log("Nothing match when populate loyalty tooltip")
            }
        }
    }
}
