package mapper

import com.fendavel.shop.data.cart.network.response.Loyalty
import ui.model.ProductUiModel

/** The cart's loyalty line of this reward card. */
fun ProductUiModel.toLoyalty(): Loyalty = Loyalty(
    id = id,
    productId = productId,
    name = name,
    imageUrl = imageUrl,
    isSpecial = isSpecial,
    locationId = productLocationId,
    coin = coin,
    coinLabel = coinLabel,
    coinProgress = coinProgress.toInt(),
    coinProgressLabel = coinProgressLabel,
    quota = quota,
    status = status,
    productQuantity = productQuantity,
    productStock = productStock
)
