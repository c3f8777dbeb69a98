package app.analytics

import app.customer.address.ProductDataUiModel
import util.ValueUtils

/**
 * The e-commerce item of each product card, in list order, with the keys the product card events
 * send: item_list_id is the card's place on screen plus one, and a missing daily quota (category3)
 * or discount id is sent as "".
 */
fun List<ProductDataUiModel>.toMapList(): List<HashMap<String, Any?>> = map { product ->
    hashMapOf(
        "item_name" to product.productName,
        "item_id" to product.productId.toString(),
        "price" to ValueUtils.toIntOrZero(product.productPrice),
        "item_brand" to "",
        "item_category" to "",
        "item_variant" to "",
        "item_list_id" to "${product.screenIndex + 1}",
        "quantity" to product.productQuantity,
        "item_category3" to (product.category3?.takeIf { it != 0 }?.toString() ?: ""),
        "item_category4" to (product.productInventoryDiscountId?.takeIf { it != 0 }?.toString() ?: ""),
        "item_category5" to product.productDiscountPrice,
    )
}
