package mapper

import com.fendavel.shop.data.product.model.ProductDataModel
import com.fendavel.shop.data.product.network.model.response.ProductResponse
import app.product.ui.ProductUiModel
import app.product.mapper.toProductUiModel as toProductCard
import product.mapper.ProductMapper

/**
 * A channel product of the network response as a data-layer product, through the product mapper.
 */
fun ProductResponse.toProductVariant(): ProductDataModel = ProductMapper().toProductDataModel(this)

/** A product of the network response as a product card. */
fun ProductResponse.toProductUiModel(): ProductUiModel = toProductVariant().toProductCard()
