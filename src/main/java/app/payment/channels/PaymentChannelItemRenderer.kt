/*
 * Composes a PaymentOptionBalanceTile from values captured at construction. Every invocation of
 * one instance therefore shows the same state, selection and callback, so showing changed data
 * needs a new renderer.
 */
package app.payment.channels

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fendavel.shop.data.payment.model.PaymentChannelDataModel
import app.cart.presentation.BalanceState

/**
 * Renders a single payment channel option item.
 */
class PaymentChannelItemRenderer(
    private val state: BalanceState,
    private val stateFlags: Int,
    private val isEnabled: Boolean,
    private val isSelected: Boolean,
    private val modifier: Modifier,
    private val paymentChannel: PaymentChannelDataModel,
    private val onSelect: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The names change on the way in: stateFlags becomes the tile's paymentMethodId and
        // isEnabled becomes isActive. Check which parameter a change really targets.
        PaymentOptionBalanceTile(
            state = state,
            paymentMethodId = stateFlags,
            isActive = isEnabled,
            isSelected = isSelected,
            modifier = modifier,
            paymentChannel = paymentChannel,
            onSelect = onSelect
        )
    }
}
