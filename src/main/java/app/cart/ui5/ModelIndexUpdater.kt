/*
 * Forwards each model to onModelUpdated as a copy whose screenIndex equals the given index, so
 * index 3 yields screenIndex 3.
 */
package app.cart.ui5

import app.customer.address.DynamicChannelProductUiModel

class ModelIndexUpdater(
    private val onModelUpdated: (index: Int, model: DynamicChannelProductUiModel) -> Unit
) : (Int, DynamicChannelProductUiModel) -> Unit {

    override fun invoke(index: Int, model: DynamicChannelProductUiModel) {
        onModelUpdated(index, model.copy(screenIndex = index))
    }
}
