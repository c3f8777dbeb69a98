package mapper

import app.cart.ui5.toChannelProduct
import app.customer.address.ChannelUiModel
import com.fendavel.shop.data.product.model.Channel

/** The dynamic channels as the channel rows show them, in response order. */
fun List<Channel>.toChannelList(): List<ChannelUiModel> = map { channel ->
    ChannelUiModel(
        channelId = channel.dynamicChannelId,
        channelTitle = channel.dynamicChannelTitle,
        products = channel.products.map { it.toChannelProduct().toProductDataUiModel() },
    )
}
