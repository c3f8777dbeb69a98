package common

import app.customer.address.ChannelUiModel
import app.routing.ScreenUtils
import com.fendavel.shop.data.product.model.DynamicChannelForProductDataModel

/** A slotting product channel as the home shows it, its products as product cards. */
fun DynamicChannelForProductDataModel.toChannelUiModel(): ChannelUiModel = ChannelUiModel(
    channelId = channelId,
    channelTitle = channelTitle,
    products = products.map { ScreenUtils.toProductDetail(it) },
)
