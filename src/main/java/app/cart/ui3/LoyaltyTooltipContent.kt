/*
 * Shows a message bar with the result's message when the cart has special loyalty items and the
 * result is a success.
 */
package app.cart.ui3

import androidx.compose.runtime.Composable
import app.cart.model.CartUIModel
import app.cart.presentation.OperationResult
import logging.ErrorLogger
import ui.message.MessageBar

/**
 * Shows the loyalty tooltip when the cart has loyalty items.
 */
@Composable
fun LoyaltyTooltipContent(pointRemainder: CartUIModel, tooltipState: OperationResult) {
    // Null or empty loyaltyCartSpecial returns early, drawing and logging nothing.
    if (pointRemainder.loyaltyCartSpecial?.isNotEmpty() != true) {
        return
    }
    when (tooltipState) {
        is OperationResult.Success -> {
            MessageBar(title = tooltipState.message)
        }
        else -> {
            // Any other result only logs and draws no tooltip.
            ErrorLogger.log("Nothing match when populate loyalty tooltip")
        }
    }
}
