/*
 * Holds everything the order summary needs. When invoked as lazy-list item content, it passes all
 * of it unchanged to OrderSummary, so the item itself adds no state or logic.
 */
package app.cart.ui6

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.cart.model.CartUIModel
import app.cart.presentation.OrderCalculateResult2
import app.cart.ui3.OrderSummary
import com.fendavel.shop.data.cart.model.CompensationDisclaimerDataModel
import com.fendavel.shop.data.cart.model.PlatformFeeDataModel
import com.fendavel.shop.data.orderdata.model.OrderCalculateDataModel

class PlateformFeeItemLambda(
    private val cartState: CartUIModel,
    private val callbacks: OrderCalculateResult2,
    private val disclaimer: CompensationDisclaimerDataModel,
    private val platformFee: PlatformFeeDataModel,
    private val onCodeChanged: (String) -> Unit,
    private val primaryText: String,
    private val secondaryText: String,
    private val onPlatformFeeClick : (PlatformFeeDataModel) -> Unit,
    private val onOrderCalculate : (OrderCalculateDataModel) -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The arguments are positional, so their order must match OrderSummary's parameters.
        // Swapping primaryText and secondaryText, which share a type, would still compile but show
        // the texts in the wrong places.
        OrderSummary(
            cartState,
            callbacks,
            disclaimer,
            platformFee,
            onCodeChanged,
            primaryText,
            secondaryText,
            onPlatformFeeClick,
            onOrderCalculate,
            onDismiss
        )
    }
}
