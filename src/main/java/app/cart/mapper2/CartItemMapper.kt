/*
 * Turns cart entries of the network Cart type into CartDataModel objects, either one at a time
 * through convert or as a whole list through toCartDataModels. Most fields are copied unchanged.
 * Only height and length are turned into text, and the nested price components are rebuilt with
 * fallbacks.
 */
package app.cart.mapper2

import app.discount2.Converter2
import com.fendavel.shop.data.cart.model.CartDataModel
import com.fendavel.shop.data.cart.model.PriceComponentDataModel
import com.fendavel.shop.data.cart.network.response.Cart
import util.orZero

class CartItemMapper :Converter2<Cart, CartDataModel> {
    override fun convert(model: Cart): CartDataModel {
        return toCartDataModel(model)
    }

    /**
     * Height and length go through string templates, so the model gets their text form whatever
     * their source type. A null priceComponents list becomes an empty list. In each component the
     * discount fields are copied as they are, while title, type and price text fall back to empty
     * strings.
     */
    fun toCartDataModel(i: Cart): CartDataModel = with(i) {
        CartDataModel(
            productHeight = "$productHeight",
            productVolume = productVolume,
            productImage = productImage,
            productWeight = productWeight,
            productWidth = productWidth,
            productPrice = productPrice,
            productDiscountDailyQuota = productDiscountDailyQuota,
            productQuantityNonDiscount = productQuantityNonDiscount,
            productName = productName,
            productQuantity = productQuantity,
            productInventoryDiscountId = productInventoryDiscountId,
            productDiscountPrice = productDiscountPrice,
            productId = productId,
            productDiscountPercentage = productDiscountPercentage,
            productStock = productStock,
            productActive = productActive,
            productDiscountStock = productDiscountStock,
            productLength = "$productLength",
            earnedAstroCoin = earnedAstroCoin,
            totalEarnedAstroCoin = totalEarnedAstroCoin,
            id = id,
            priceComponents = this.priceComponents?.map {
                PriceComponentDataModel(
                    componentTitle = it.componentTitle.orEmpty(),
                    componentType = it.componentType.orEmpty(),
                    discountPercentage = it.discountPercentage,
                    discountPercentageFmt = it.discountPercentageFmt,
                    discountPrice = it.discountPrice,
                    discountPriceFmt = it.discountPriceFmt,
                    price = it.price.orZero(),
                    priceFmt = it.priceFmt.orEmpty(),
                    quantity = it.quantity.orZero()
                )
            }.orEmpty()
        )
    }


    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun toCartDataModels(list: List<Cart>): List<CartDataModel> {
        return list.map { toCartDataModel(it) }
    }
}
