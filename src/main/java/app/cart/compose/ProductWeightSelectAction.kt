/*
 * Visibility callback that tracks a product as a selected item, labelled with the channel title
 * and the current quantity as text, passing true as the last argument.
 */
package app.cart.compose

import app.product.ui.ProductUiModel
import app.dlp.ui.ComponentUiModel
import app.dlp.ui.DynamicChannelDataModel2
import app.analytics3.ProductCardAnalytics
import androidx.compose.runtime.MutableState

class ProductWeightSelectAction(val track: ProductCardAnalytics, val channel: ComponentUiModel, val productQuantity: MutableState<Int>): (ProductUiModel) -> Unit {
    override fun invoke(product: ProductUiModel) {
        // The channel data is cast on every call.
        track.trackSelectItem(product, (channel.data as DynamicChannelDataModel2).dynamicChannelTitle, productQuantity.value.toString(), true)
    }

}
