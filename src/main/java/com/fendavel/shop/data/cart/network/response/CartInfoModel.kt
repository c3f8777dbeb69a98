package com.fendavel.shop.data.cart.network.response

import com.fendavel.shop.data.cart.model.LoyaltyDataModel
import com.fendavel.shop.data.cart.model.PriceComponentDataModel
import util.orZero

/**
 * This is a field-for-field copy; a null priceComponents stays null rather than becoming an empty
 * list.
 */
fun Loyalty.toLoyaltyDataModel() = LoyaltyDataModel(
    coin = coin,
    coinLabel = coinLabel,
    coinProgress = coinProgress,
    coinProgressLabel = coinProgressLabel,
    id = id,
    imageUrl = imageUrl,
    isSpecial = isSpecial,
    locationId = locationId,
    name = name,
    productActive = productActive,
    productHeight = productHeight,
    productId = productId,
    productLength = productLength,
    productPrice = productPrice,
    productQuantity = productQuantity,
    productStock = productStock,
    productVolume = productVolume,
    productWeight = productWeight,
    productWidth = productWidth,
    quota = quota,
    status = status,
    priceComponents = priceComponents?.map {
        // Title, type and priceFmt fall back to empty strings via orEmpty; price and quantity go
        // through orZero; discount fields pass through as received.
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
    }
)
