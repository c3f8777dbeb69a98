package app.cart.ui5

import androidx.compose.runtime.State
import app.customer.address.ChannelUiModel
import com.fendavel.shop.data.product.model.DynamicChannelForProductDataModel
import com.fendavel.shop.data.product.model.DynamicChannelForSlottingDataModel
import common.toChannelUiModel

// Maps the current channel to its UI model, or an empty one when it is not a product channel
internal class DynamicChannelProvider(
    private val channelState: State<DynamicChannelForSlottingDataModel>
) : Function0<Any> {
    /**
     * Any channel that is not a product channel maps to ChannelUiModel(0).
     */
    override fun invoke(): Any {
        val sale = channelState.value
        // The return type is Any, so callers get either a mapped channel or that fallback.
        return if (sale is DynamicChannelForProductDataModel) {
            sale.toChannelUiModel()
        } else {
            ChannelUiModel(0)
        }
    }
}
