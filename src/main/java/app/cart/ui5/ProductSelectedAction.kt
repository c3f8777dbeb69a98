/*
 * Passes a chosen product to onProductChosen, paired with selectedProductState's current channel.
 */
package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.ChannelUiModel
import app.customer.address.DynamicChannelProductUiModel

class ProductSelectedAction(
    private val onProductChosen: (product: DynamicChannelProductUiModel, channel: ChannelUiModel) -> Unit,
    private val selectedProductState: State<ChannelUiModel?>
) : (DynamicChannelProductUiModel, ChannelUiModel) -> Unit {

    override fun invoke(product: DynamicChannelProductUiModel, channel: ChannelUiModel) {
        // The channel argument is ignored; when the state is null, ChannelUiModel(0) is sent
        // instead.
        onProductChosen(product, selectedProductState.value ?: ChannelUiModel(0))
    }
}
