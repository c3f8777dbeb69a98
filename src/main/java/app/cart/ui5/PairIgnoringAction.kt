/*
 * A no-op handler for a product and its channel; it reads neither and returns Unit.
 */
package app.cart.ui5

import app.customer.address.ChannelUiModel
import app.customer.address.ProductDataUiModel

internal object PairIgnoringAction : Function2<ProductDataUiModel, ChannelUiModel, Unit> {
    override fun invoke(product: ProductDataUiModel, channel: ChannelUiModel) = Unit
}
