/*
 * A no-op handler taking a product model and a channel, ignoring both and returning Unit.
 */
package app.cart.ui5

import app.customer.address.ChannelUiModel
import app.customer.address.ProductDataUiModel

internal object PairIgnoringSecondAction : Function2<ProductDataUiModel, ChannelUiModel, Unit> {
    override fun invoke(first: ProductDataUiModel, second: ChannelUiModel) = Unit
}
