/*
 * Composes a PaymentOptionActivateTile from values fixed at construction. Unlike
 * PaymentChannelItemRenderer, it takes no isSelected flag.
 */
package app.payment.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.cart.presentation.BalanceState

class PaymentChannelRowRenderer(
    private val state: BalanceState,
    private val stateFlags: Int,
    private val isEnabled: Boolean,
    private val modifier: Modifier,
    private val paymentChannel: PaymentChannelDataModel,
    private val onSelect: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // As with the balance tile, stateFlags feeds paymentMethodId and isEnabled feeds isActive,
        // so a new instance is needed whenever these change.
        PaymentOptionActivateTile(
            state = state,
            paymentMethodId = stateFlags,
            isActive = isEnabled,
            modifier = modifier,
            paymentChannel = paymentChannel,
            onSelect = onSelect
        )
    }
}
