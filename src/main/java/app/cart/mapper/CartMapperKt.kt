/*
 * Converts the UI cart model into the network response Cart, singly or as a list. Fields copy
 * across under the same names, and the price components are rebuilt one by one as response
 * PriceComponent objects. The list function applies the single-item mapping in order.
 */
package app.cart.mapper

import app.cart.model.Cart as CartUi
import com.fendavel.shop.data.cart.network.response.Cart
import com.fendavel.shop.data.cart.network.response.PriceComponent

/**
 * Passes every value by name straight from the receiver, with nothing computed or defaulted in
 * between.
 */
fun CartUi.toCart() = Cart(
    earnedAstroCoin = earnedAstroCoin,
    inventoryActive = inventoryActive,
    paidAstroCoin = paidAstroCoin,
    productActive = productActive,
    productBom = productBom,
    productDiscountDailyQuota = productDiscountDailyQuota,
    productDiscountPercentage = productDiscountPercentage,
    productDiscountPrice = productDiscountPrice,
    productDiscountStock = productDiscountStock,
    productHeight = productHeight,
    productId = productId,
    productImage = productImage,
    productInventoryDiscountId = productInventoryDiscountId,
    productLength = productLength,
    productName = productName,
    productPrice = productPrice,
    productQuantity = productQuantity,
    productQuantityNonDiscount = productQuantityNonDiscount,
    productStock = productStock,
    productVolume = productVolume,
    productWeight = productWeight,
    productWidth = productWidth,
    totalEarnedAstroCoin = totalEarnedAstroCoin,
    productInventoryDiscountNextTierFmt = productInventoryDiscountNextTierFmt,
    productType = productType,
    note = note,
    isNoteEligible = isNoteEligible,
    limitQuantity = limitQuantity,
    priceComponents = priceComponents?.map {
        // A null priceComponents stays null rather than becoming an empty list, because the safe
        // call skips the map.
        PriceComponent(
            discountPercentage = it.discountPercentage,
            discountPrice = it.discountPrice,
            price = it.price,
            quantity = it.quantity,
            componentTitle = it.componentTitle,
            componentType = it.componentType,
            discountPercentageFmt = it.discountPercentageFmt,
            discountPriceFmt = it.discountPriceFmt,
            priceFmt = it.priceFmt
        )
    }
)

/**
 * Presizes the ArrayList to the source size; an empty input gives an empty ArrayList.
 */
fun List<CartUi>.toCartList(): ArrayList<Cart> = mapTo(ArrayList(size)) { it.toCart() }
