/*
 * Turns a nullable cart response into non-null cart models, then turns cart items from those
 * models into flat CartDataModel rows. toCartV1ItemDataModels runs on a CartV1Response and builds
 * one CartV1ItemDataModel per cart, with seven item lists: processed and not-processed cart, PWP
 * and loyalty items, plus loyalty special items. Null lists and null entries are removed or
 * replaced there, and every nested object is built with defaults. Because of that,
 * toCartDataModels and toCartDataModel can read fields such as attributes.modifier and
 * inventoryDiscount with no null checks. Each function builds new objects from its input and keeps
 * no state between calls.
 */
package com.fendavel.shop.data.cart.model

import com.fendavel.shop.data.cart.model.CartV1ItemDataModel.CartAttributes
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel.InventoryDiscount
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel.PriceComponent
import com.fendavel.shop.data.cart.model.CartV1ItemDataModel.Product
import com.fendavel.shop.data.cart.network.response.CartV1Response
import extensions.toDoubleOrZero
import extensions.toIntOrZero

/**
 * Converts each CartItem in input order, so the result has exactly one CartDataModel per input
 * item. An empty input gives an empty result. Only CartItem is accepted, so the PWP and loyalty
 * lists of the same cart model cannot be passed here. Every element follows the rules of
 * toCartDataModel, including the forced discount availability and the first-component price.
 */
fun toCartDataModels(carts: List<CartV1ItemDataModel.CartItem>): ArrayList<CartDataModel> {
    // The list produced by map is cast to ArrayList to match the return type; no new list is built
    // around it.
    return carts.map {
        it.toCartDataModel()
    } as ArrayList<CartDataModel>
}

/**
 * price is taken from the first entry of priceComponents, and is "0" when the list is empty.
 * toCartV1ItemDataModels falls back to emptyList
 * when the payload has no price components, so items built there can reach this call with none.
 * Width, height and length go through Double.toString, so 12.0 becomes "12.0" and 10.5 becomes
 * "10.5". Weight stays numeric. inventoryDiscountAvailability is always set to true, whatever the
 * inventoryDiscount values are. The discount fields are copied even when the payload had no
 * discount object, so they then carry whatever defaults the source mapper gave them.
 * attributes.modifier is always present on CartItem, so the nested ModifierResponse is always
 * built. isModifier is the only signal that the payload actually had a modifier.
 */
fun CartV1ItemDataModel.CartItem.toCartDataModel(): CartDataModel {
    // Most fields are copied across unchanged. Several item fields have no counterpart and are
    // dropped: totalPrice, totalSaving, paidAstroCoin, inventoryDiscountNextTierFmt, the
    // discount's originalPrice, the product's type, volume, virtualComponents and bomCategory, and
    // the modifier's missingRequiredModifier. productId, earnedAstroCoin and totalEarnedAstroCoin
    // go through toIntOrZero again, even though the mapper below already sets them with
    // toIntOrZero. cartId takes the item's own id, not an id of the enclosing cart.
    return CartDataModel(
        productHeight = product.height.toString(),
        quantity = quantity,
        totalVolume = totalVolume,
        imageUrl = imageUrl,
        productWeight = product.weight,
        productWidth = product.width.toString(),
        price = (priceComponents.firstOrNull()?.price ?: 0).toString(),
        inventoryDiscountDailyQuota = inventoryDiscount.dailyQuota,
        name = name,
        inventoryDiscountId = inventoryDiscount.id,
        inventoryDiscountFinalPrice = inventoryDiscount.finalPrice.toString(),
        productId = productId.toIntOrZero(),
        discountPercentage = inventoryDiscount.discountPercentage.toString(),
        stock = stock,
        inventoryDiscountAvailability = true,
        inventoryDiscountDiscountStock = inventoryDiscount.discountStock,
        productLength = product.length.toString(),
        earnedAstroCoin = earnedAstroCoin.toIntOrZero(),
        totalEarnedAstroCoin = totalEarnedAstroCoin.toIntOrZero(),
        note = note,
        isNoteEligible = isNoteEligible,
        limitQuantity = limitQuantity,
        attributes = CartDataModel.AttributesResponse(
            modifier = CartDataModel.ModifierResponse(
                fmt = attributes.modifier.fmt,
                allowVariantModifier = attributes.modifier.allowVariantModifier,
                modifierVariantIds = attributes.modifier.modifierVariantIds
            )
        ),
        cartId = id,
        priceComponents = priceComponents.map {
            // Components keep their order, so the first entry here is the same one read for the
            // top-level price string. Numeric fields pass through toIntOrZero once more, and the
            // formatted strings and titles are copied as they are. isDiscounted has no counterpart
            // in PriceComponentDataModel and is not carried over.
            PriceComponentDataModel(
                componentTitle = it.componentTitle,
                componentType = it.componentType,
                discountPercentage = it.discountPercentage.toIntOrZero(),
                discountPercentageFmt = it.discountPercentageFmt,
                discountPrice = it.discountPrice.toIntOrZero(),
                discountPriceFmt = it.discountPriceFmt,
                price = it.price.toIntOrZero(),
                priceFmt = it.priceFmt,
                quantity = it.quantity.toIntOrZero()
            )
        },
        isModifier = isModifier
    )
}

fun CartV1Response.toCartV1ItemDataModels(): ArrayList<CartV1ItemDataModel> {
    // filterNotNull runs before map, so a null cart entry is skipped rather than turned into an
    // all-default model. The elvis covers both a missing data object and a missing carts list, and
    // either case gives an empty result, not an error.
    return (data?.carts?.filterNotNull() ?: emptyList()).map {
        // Here it is the cart. The nested item lambdas shadow it with the current item, and the
        // cart-level totals at the end of this constructor read the cart again only because those
        // lambdas have closed by then. Item and cart share names such as totalPrice and
        // totalEarnedAstroCoin. So moving a cart total inside an item lambda would quietly read
        // the item's field of the same name.
        CartV1ItemDataModel(
            cartItems = it.items?.filterNotNull()?.map {
                // isModifier is true whenever the payload had a modifier object, even when every
                // field inside it was null. An empty modifier object and a missing one produce the
                // same Modifier: fmt empty, no variant ids, both flags false. Only isModifier
                // tells them apart: true for the empty object, false for the missing one. name and
                // imageUrl both fall back to an empty string.
                CartV1ItemDataModel.CartItem(
                    id = it.id.toIntOrZero(),
                    productId = it.productId.toIntOrZero(),
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    priceComponents = it.priceComponents?.filterNotNull()?.map {
                        // Null entries in priceComponents are removed before mapping, so the first
                        // component kept here can sit at a later index in the raw payload. That
                        // surviving first entry is the one toCartDataModel reads for its price
                        // string. isDiscounted defaults to false when the entry lacks it.
                        PriceComponent(
                            price = it.price.toIntOrZero(),
                            discountPercentage = it.discountPercentage.toIntOrZero(),
                            quantity = it.quantity.toIntOrZero(),
                            discountPrice = it.discountPrice.toIntOrZero(),
                            priceFmt = it.priceFmt.orEmpty(),
                            discountPriceFmt = it.discountPriceFmt.orEmpty(),
                            discountPercentageFmt = it.discountPercentageFmt.orEmpty(),
                            componentType = it.componentType.orEmpty(),
                            componentTitle = it.componentTitle.orEmpty(),
                            isDiscounted = it.isDiscounted ?: false
                        )
                    } ?: emptyList(),
                    totalPrice = it.totalPrice.toIntOrZero(),
                    totalSaving = it.totalSaving.toIntOrZero(),
                    paidAstroCoin = it.paidAstroCoin.toIntOrZero(),
                    earnedAstroCoin = it.earnedAstroCoin.toIntOrZero(),
                    totalEarnedAstroCoin = it.totalEarnedAstroCoin.toIntOrZero(),
                    note = it.note.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    inventoryDiscount = InventoryDiscount(
                        finalPrice = it.inventoryDiscount?.finalPrice.toIntOrZero(),
                        discountPercentage = it.inventoryDiscount?.discountPercentage.toIntOrZero(),
                        dailyQuota = it.inventoryDiscount?.dailyQuota.toIntOrZero(),
                        id = it.inventoryDiscount?.id.toIntOrZero(),
                        discountStock = it.inventoryDiscount?.discountStock.toIntOrZero(),
                        originalPrice = it.inventoryDiscount?.originalPrice.toIntOrZero(),
                    ),
                    inventoryDiscountNextTierFmt = it.inventoryDiscountNextTierFmt.orEmpty(),
                    totalVolume = it.totalVolume.toDoubleOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    attributes = CartAttributes(
                        modifier = CartV1ItemDataModel.Modifier(
                            fmt = it.attributes?.modifier?.fmt.orEmpty(),
                            modifierVariantIds = it.attributes?.modifier?.modifierVariantIds ?: emptyList(),
                            allowVariantModifier = it.attributes?.modifier?.allowVariantModifier ?: false,
                            missingRequiredModifier = it.attributes?.modifier?.missingRequiredModifier ?: false
                        )
                    ),
                    isModifier = it.attributes?.modifier != null
                )
            } ?: emptyList(),
            notProcessedCartItems = it.notProcessedItems?.filterNotNull()?.map {
                // Not-processed cart items are built field for field like the processed ones
                // above, including isModifier, and differ only in the list they land in. Any
                // change to one block needs the same change here, or the same payload item would
                // map differently depending on its list.
                CartV1ItemDataModel.CartItem(
                    id = it.id.toIntOrZero(),
                    productId = it.productId.toIntOrZero(),
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    priceComponents = it.priceComponents?.filterNotNull()?.map {
                        // Same null filtering and defaults as the processed items' price
                        // components. A missing or all-null list leaves the item with an empty
                        // priceComponents list.
                        PriceComponent(
                            price = it.price.toIntOrZero(),
                            discountPercentage = it.discountPercentage.toIntOrZero(),
                            quantity = it.quantity.toIntOrZero(),
                            discountPrice = it.discountPrice.toIntOrZero(),
                            priceFmt = it.priceFmt.orEmpty(),
                            discountPriceFmt = it.discountPriceFmt.orEmpty(),
                            discountPercentageFmt = it.discountPercentageFmt.orEmpty(),
                            componentType = it.componentType.orEmpty(),
                            componentTitle = it.componentTitle.orEmpty(),
                            isDiscounted = it.isDiscounted ?: false
                        )
                    } ?: emptyList(),
                    totalPrice = it.totalPrice.toIntOrZero(),
                    totalSaving = it.totalSaving.toIntOrZero(),
                    paidAstroCoin = it.paidAstroCoin.toIntOrZero(),
                    earnedAstroCoin = it.earnedAstroCoin.toIntOrZero(),
                    totalEarnedAstroCoin = it.totalEarnedAstroCoin.toIntOrZero(),
                    note = it.note.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    inventoryDiscount = InventoryDiscount(
                        finalPrice = it.inventoryDiscount?.finalPrice.toIntOrZero(),
                        discountPercentage = it.inventoryDiscount?.discountPercentage.toIntOrZero(),
                        dailyQuota = it.inventoryDiscount?.dailyQuota.toIntOrZero(),
                        id = it.inventoryDiscount?.id.toIntOrZero(),
                        discountStock = it.inventoryDiscount?.discountStock.toIntOrZero(),
                        originalPrice = it.inventoryDiscount?.originalPrice.toIntOrZero(),
                    ),
                    inventoryDiscountNextTierFmt = it.inventoryDiscountNextTierFmt.orEmpty(),
                    totalVolume = it.totalVolume.toDoubleOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    attributes = CartAttributes(
                        modifier = CartV1ItemDataModel.Modifier(
                            fmt = it.attributes?.modifier?.fmt.orEmpty(),
                            modifierVariantIds = it.attributes?.modifier?.modifierVariantIds ?: emptyList(),
                            allowVariantModifier = it.attributes?.modifier?.allowVariantModifier ?: false,
                            missingRequiredModifier = it.attributes?.modifier?.missingRequiredModifier ?: false
                        )
                    ),
                    isModifier = it.attributes?.modifier != null
                )
            } ?: emptyList(),
            pwpItems = it.pwpItems?.filterNotNull()?.map {
                // PwpItem takes the same fields as CartItem plus pwpCampaignId, which also goes
                // through toIntOrZero. isModifier is not passed here, so whether the payload had a
                // modifier object is not recorded for these items, though the Modifier itself is
                // still built with defaults. toCartDataModels accepts only CartItem, so these
                // entries never reach toCartDataModel.
                CartV1ItemDataModel.PwpItem(
                    id = it.id.toIntOrZero(),
                    productId = it.productId.toIntOrZero(),
                    pwpCampaignId = it.pwpCampaignId.toIntOrZero(),
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    priceComponents = it.priceComponents?.filterNotNull()?.map {
                        // Price components for PWP items use the same null filtering and defaults
                        // as cart items. An item without components gets an empty list.
                        PriceComponent(
                            price = it.price.toIntOrZero(),
                            discountPercentage = it.discountPercentage.toIntOrZero(),
                            quantity = it.quantity.toIntOrZero(),
                            discountPrice = it.discountPrice.toIntOrZero(),
                            priceFmt = it.priceFmt.orEmpty(),
                            discountPriceFmt = it.discountPriceFmt.orEmpty(),
                            discountPercentageFmt = it.discountPercentageFmt.orEmpty(),
                            componentType = it.componentType.orEmpty(),
                            componentTitle = it.componentTitle.orEmpty(),
                            isDiscounted = it.isDiscounted ?: false
                        )
                    } ?: emptyList(),
                    totalPrice = it.totalPrice.toIntOrZero(),
                    totalSaving = it.totalSaving.toIntOrZero(),
                    paidAstroCoin = it.paidAstroCoin.toIntOrZero(),
                    earnedAstroCoin = it.earnedAstroCoin.toIntOrZero(),
                    totalEarnedAstroCoin = it.totalEarnedAstroCoin.toIntOrZero(),
                    note = it.note.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    inventoryDiscount = InventoryDiscount(
                        finalPrice = it.inventoryDiscount?.finalPrice.toIntOrZero(),
                        discountPercentage = it.inventoryDiscount?.discountPercentage.toIntOrZero(),
                        dailyQuota = it.inventoryDiscount?.dailyQuota.toIntOrZero(),
                        id = it.inventoryDiscount?.id.toIntOrZero(),
                        discountStock = it.inventoryDiscount?.discountStock.toIntOrZero(),
                        originalPrice = it.inventoryDiscount?.originalPrice.toIntOrZero(),
                    ),
                    inventoryDiscountNextTierFmt = it.inventoryDiscountNextTierFmt.orEmpty(),
                    totalVolume = it.totalVolume.toDoubleOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    attributes = CartAttributes(
                        modifier = CartV1ItemDataModel.Modifier(
                            fmt = it.attributes?.modifier?.fmt.orEmpty(),
                            modifierVariantIds = it.attributes?.modifier?.modifierVariantIds ?: emptyList(),
                            allowVariantModifier = it.attributes?.modifier?.allowVariantModifier ?: false,
                            missingRequiredModifier = it.attributes?.modifier?.missingRequiredModifier ?: false
                        )
                    ),
                )
            } ?: emptyList(),
            notProcessedPwpItems = it.notProcessedPwpItems?.filterNotNull()?.map {
                // Not-processed PWP items repeat the mapping of the processed PWP items exactly
                // and differ only in the target list. Edits to either block must be mirrored in
                // the other to keep them consistent.
                CartV1ItemDataModel.PwpItem(
                    id = it.id.toIntOrZero(),
                    productId = it.productId.toIntOrZero(),
                    pwpCampaignId = it.pwpCampaignId.toIntOrZero(),
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    priceComponents = it.priceComponents?.filterNotNull()?.map {
                        // Same component mapping as the other item kinds: null entries are
                        // removed, missing numbers go through toIntOrZero, missing strings become
                        // empty, and isDiscounted defaults to false.
                        PriceComponent(
                            price = it.price.toIntOrZero(),
                            discountPercentage = it.discountPercentage.toIntOrZero(),
                            quantity = it.quantity.toIntOrZero(),
                            discountPrice = it.discountPrice.toIntOrZero(),
                            priceFmt = it.priceFmt.orEmpty(),
                            discountPriceFmt = it.discountPriceFmt.orEmpty(),
                            discountPercentageFmt = it.discountPercentageFmt.orEmpty(),
                            componentType = it.componentType.orEmpty(),
                            componentTitle = it.componentTitle.orEmpty(),
                            isDiscounted = it.isDiscounted ?: false
                        )
                    } ?: emptyList(),
                    totalPrice = it.totalPrice.toIntOrZero(),
                    totalSaving = it.totalSaving.toIntOrZero(),
                    paidAstroCoin = it.paidAstroCoin.toIntOrZero(),
                    earnedAstroCoin = it.earnedAstroCoin.toIntOrZero(),
                    totalEarnedAstroCoin = it.totalEarnedAstroCoin.toIntOrZero(),
                    note = it.note.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    inventoryDiscount = InventoryDiscount(
                        finalPrice = it.inventoryDiscount?.finalPrice.toIntOrZero(),
                        discountPercentage = it.inventoryDiscount?.discountPercentage.toIntOrZero(),
                        dailyQuota = it.inventoryDiscount?.dailyQuota.toIntOrZero(),
                        id = it.inventoryDiscount?.id.toIntOrZero(),
                        discountStock = it.inventoryDiscount?.discountStock.toIntOrZero(),
                        originalPrice = it.inventoryDiscount?.originalPrice.toIntOrZero(),
                    ),
                    inventoryDiscountNextTierFmt = it.inventoryDiscountNextTierFmt.orEmpty(),
                    totalVolume = it.totalVolume.toDoubleOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    attributes = CartAttributes(
                        modifier = CartV1ItemDataModel.Modifier(
                            fmt = it.attributes?.modifier?.fmt.orEmpty(),
                            modifierVariantIds = it.attributes?.modifier?.modifierVariantIds ?: emptyList(),
                            allowVariantModifier = it.attributes?.modifier?.allowVariantModifier ?: false,
                            missingRequiredModifier = it.attributes?.modifier?.missingRequiredModifier ?: false
                        )
                    ),
                )
            } ?: emptyList(),
            loyaltyItems = it.loyaltyItems?.filterNotNull()?.map {
                CartV1ItemDataModel.LoyaltyItem(
                    productId = it.productId.toIntOrZero(),
                    locationId = it.locationId.toIntOrZero(),
                    isSpecial = it.isSpecial ?: false,
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    quota = it.quota.toIntOrZero(),
                    coin = it.coin.toIntOrZero(),
                    coinFmt = it.coinFmt.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    totalVolume = it.totalVolume.toIntOrZero(),
                    id = it.id.toIntOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    note = it.note.orEmpty(),
                )
            } ?: emptyList(),
            notProcessedLoyaltyItems = it.notProcessedLoyaltyItems?.filterNotNull()?.map {
                // Not-processed loyalty items use the same LoyaltyItem mapping as the processed
                // list above, including the integer totalVolume. They differ only in which list
                // they are stored in.
                CartV1ItemDataModel.LoyaltyItem(
                    productId = it.productId.toIntOrZero(),
                    locationId = it.locationId.toIntOrZero(),
                    isSpecial = it.isSpecial ?: false,
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    quota = it.quota.toIntOrZero(),
                    coin = it.coin.toIntOrZero(),
                    coinFmt = it.coinFmt.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    totalVolume = it.totalVolume.toIntOrZero(),
                    id = it.id.toIntOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    note = it.note.orEmpty(),
                )
            } ?: emptyList(),
            loyaltySpecialItems = it.loyaltySpecialItems?.filterNotNull()?.map {
                // Special loyalty items use the same LoyaltyItem type. isSpecial is still read
                // from each entry's own flag with a false default; it is not set from the list the
                // entry came from. So an entry in loyaltySpecialItems whose payload lacks
                // isSpecial ends up with isSpecial false. Its place in this list, not the flag,
                // shows that it came from the special list.
                CartV1ItemDataModel.LoyaltyItem(
                    productId = it.productId.toIntOrZero(),
                    locationId = it.locationId.toIntOrZero(),
                    isSpecial = it.isSpecial ?: false,
                    quantity = it.quantity.toIntOrZero(),
                    stock = it.stock.toIntOrZero(),
                    name = it.name.orEmpty(),
                    imageUrl = it.imageUrl ?: "",
                    quota = it.quota.toIntOrZero(),
                    coin = it.coin.toIntOrZero(),
                    coinFmt = it.coinFmt.orEmpty(),
                    isNoteEligible = it.isNoteEligible ?: false,
                    limitQuantity = it.limitQuantity.toIntOrZero(),
                    totalVolume = it.totalVolume.toIntOrZero(),
                    id = it.id.toIntOrZero(),
                    product = Product(
                        width = it.product?.width.toDoubleOrZero(),
                        height = it.product?.height.toDoubleOrZero(),
                        weight = it.product?.weight.toDoubleOrZero(),
                        type = it.product?.type.toIntOrZero(),
                        volume = it.product?.volume.toDoubleOrZero(),
                        length = it.product?.length.toDoubleOrZero(),
                        virtualComponents = it.product?.virtualComponents?.filterNotNull() ?: emptyList(),
                        bomCategory = it.product?.bomCategory.orEmpty(),
                    ),
                    note = it.note.orEmpty(),
                )
            } ?: emptyList(),
            totalPrice = it.totalPrice.toIntOrZero(),
            cartType = it.cartType.orEmpty(),
            totalPriceAstroCoinFmt = it.totalPriceAstroCoinFmt.orEmpty(),
            totalEarnedAstroCoin = it.totalEarnedAstroCoin.toIntOrZero(),
            totalEarnedAstroCoinFmt = it.totalEarnedAstroCoinFmt.orEmpty(),
            totalPriceAstroCoin = it.totalPriceAstroCoin.toIntOrZero(),
            totalPriceQuickmart = it.totalPriceQuickmart.toIntOrZero(),
        )
    } as ArrayList<CartV1ItemDataModel>
}
