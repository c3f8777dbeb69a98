package app.cart.ui3

import androidx.compose.runtime.Composable
import order.datasource.Logger
import model.CartData
import viewmodel.LoyaltyTooltipState

/**
 * Shows the loyalty tooltip when the cart has loyalty items.
 */
@Composable
fun LoyaltyTooltipContent(pointRemainder: CartData, tooltipState: LoyaltyTooltipState) {
    // A null or empty loyalty list shows no tooltip and logs nothing.
    if (pointRemainder.loyaltyItems?.isNotEmpty() != true) {
        return
    }
    when (tooltipState) {
        is LoyaltyTooltipState.Success -> {
            LoyaltyTooltip(tooltipState.data)
        }
        else -> {
            // Any state other than Success draws nothing and only logs.
            Logger.log("Nothing match when populate loyalty tooltip")
        }
    }
}
