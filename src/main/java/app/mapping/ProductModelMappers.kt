/*
 * Converts between modifier sheet product data and the cart's UI models: CartMapper turns a sheet
 * product back into a product model, and CartItemListMapper turns cart lines into per-product cart
 * models.
 */
package app.mapping

import app.customer.address.CartDataUiModel
import app.customer.address.ProductDataUiModel
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel
import kitchen.modifier.VelviVelProductData

/** The product of a modifier sheet as the product the cart calls take. */
object CartMapper {
    /**
     * Copies each field across, but the numeric weight becomes text through Double.toString, so a
     * round trip through toDetailModel can change it: the text "1" parses to 1.0 and returns as
     * "1.0", and a weight that did not parse comes back as "0.0".
     */
    fun toProductModel(product: VelviVelProductData): ProductDataUiModel = ProductDataUiModel(
        productId = product.productId,
        productName = product.productName,
        productUrlImage = product.productUrlImage,
        productPrice = product.productPrice,
        productStock = product.productStock,
        productFavorite = product.productFavorite,
        isTwentyOne = product.isTwentyOne,
        productInventoryDiscountId = product.productInventoryDiscountId,
        productDiscountPrice = product.productDiscountPrice,
        productDiscountPercentage = product.productDiscountPercentage,
        productDiscountStock = product.productDiscountStock,
        productDiscountDailyQuota = product.productDiscountDailyQuota,
        productVolume = product.productVolume,
        productWeight = product.productWeight.toString(),
        astroCoin = product.astroCoin,
        productQuantity = product.productQuantity,
        variantRelativeProductIds = product.variantRelativeProductIds,
        variantIds = product.variantIds,
    )
}

/** Cart lines as the product cards read them (quantity in the cart per product). */
object CartItemListMapper {
    /**
     * Gives one model per cart line, in order, filling the product fields from the line's name,
     * imageUrl, stock and totalVolume; two lines for the same product stay as two entries.
     */
    fun toCartItemModels(items: List<CartV1ItemDataModel.CartItem>): List<CartDataUiModel> = items.map { item ->
        CartDataUiModel(
            productId = item.productId,
            productName = item.name,
            productImage = item.imageUrl,
            productQuantity = item.quantity,
            productStock = item.stock,
            productVolume = item.totalVolume,
            isModifier = item.isModifier,
        )
    }
}
