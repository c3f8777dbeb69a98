package mapper

import app.ui.model.ProductUiModel
import com.fendavel.shop.data.product.model.ProductDataModel

/** A product as the gift sheet lists it: name, picture, price, stock and the quantity already chosen. */
fun ProductDataModel.toProductUiModel(): ProductUiModel = ProductUiModel(
    productId = productId, productName = productName, productUrlImage = productUrlImage,
    productPrice = productPrice, productStock = productStock, productQuantity = productQuantity,
)
