package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

// Passes the current channel state (or a default one) to the caller callback, ignoring the given channel.
internal class SelectedQuantityHandler(
    private val onChange: (DynamicChannelProductUiModel, ChannelUiModel) -> Unit,
    private val valueState: State<ChannelUiModel?>
) : (DynamicChannelProductUiModel, ChannelUiModel) -> Unit {
    override fun invoke(product: DynamicChannelProductUiModel, unused: ChannelUiModel) {
        val quantity = valueState.value
        // A null state falls back to ChannelUiModel(0). The channel passed to invoke is never
        // used.
        onChange(product, quantity ?: ChannelUiModel(0))
    }
}
