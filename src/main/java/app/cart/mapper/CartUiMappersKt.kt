/*
 * Turns cart network responses into UI model objects by copying values across. toAttributesUiModel
 * handles the attributes block. toCartInfoUiModel calls it for each item of carts,
 * cartsNotProcessed, pwpCarts and pwpNotProcessed, and also runs each of those items' ids through
 * toIntOrZero. Both are extension functions with no shared state, so call order does not matter.
 * Each call builds new objects from the response it is given. Nested price components, loyalty
 * entries and vouchers are rebuilt by inline blocks that are repeated for each list.
 */
package app.cart.mapper

import app.cart.model.CartAttributes
import app.cart.model.CartModifier
import app.cart.model.CartUIModel
import app.cart.model.Cart
import app.cart.model.Loyalty
import app.cart.model.PriceComponent
import app.cart.model.PwpCart
import app.cart.model.PwpNotProcessed
import app.cart.model.Voucher
import com.fendavel.shop.data.cart.network.response.CartAttributesResponse
import com.fendavel.shop.data.cart.network.response.CartInfoModel
import extensions.toIntOrZero

/**
 * Builds CartAttributes from the response and never leaves its modifier null. When modifier is
 * missing, fmt becomes an empty string through orEmpty, both lists become empty lists and both
 * flags become false. For example, a response whose modifier and variantProductIds are both null
 * yields a CartModifier with empty fmt, no ids and both flags false, plus an empty
 * variantProductIds. Callers fall back to CartAttributes() only when the whole attributes object
 * is null. So a null attributes and an attributes with all-null fields are filled from two
 * different places: the class defaults versus the fallbacks written here.
 */
fun CartAttributesResponse.toAttributesUiModel() =
    CartAttributes(
        cartModifier = CartModifier(
            fmt = this.modifier?.fmt.orEmpty(),
            modifierVariantIds = this.modifier?.modifierVariantIds ?: emptyList(),
            allowVariantModifier = this.modifier?.allowVariantModifier ?: false,
            missingRequiredModifier = this.modifier?.missingRequiredModifier ?: false
        ),
        variantProductIds = this.variantProductIds ?: emptyList()
    )

/**
 * Converts the cart response into the UI model field by field, with no filtering, sorting or
 * arithmetic. Scalar fields pass through unchanged. For the nullable item lists, null stays null,
 * an empty list stays empty, and each element maps one to one in the same order. The
 * PriceComponent, Cart, Loyalty and Voucher blocks are repeated for each list. A field added
 * to one of those types must be added to every copy; otherwise, where the field has a default, the
 * copies that leave it out silently use that default.
 */
fun CartInfoModel.toCartInfoUiModel() =
    CartUIModel(
        id = this.id,
        benefitInt = this.benefitInt,
        carts = this.carts?.map {
            // Regular cart items. A missing attributes object becomes CartAttributes(), and
            // id is derived from the item's id through toIntOrZero. Only carts is turned
            // into a MutableList. toMutableList builds a new list, so changes to it do not reach
            // the response. priceComponents stays null when the response has none.
            Cart(
                earnedAstroCoin = it.earnedAstroCoin,
                inventoryActive = it.inventoryActive,
                paidAstroCoin = it.paidAstroCoin,
                productActive = it.productActive,
                productBom = it.productBom,
                productDiscountDailyQuota = it.productDiscountDailyQuota,
                productDiscountPercentage = it.productDiscountPercentage,
                productDiscountPrice = it.productDiscountPrice,
                productId = it.productId,
                productImage = it.productImage,
                productInventoryDiscountId = it.productInventoryDiscountId,
                productLength = it.productLength,
                productName = it.productName,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                productDiscountStock = it.productDiscountStock,
                productHeight = it.productHeight,
                productQuantityNonDiscount = it.productQuantityNonDiscount,
                productInventoryDiscountNextTierFmt = it.productInventoryDiscountNextTierFmt,
                priceComponents = it.priceComponents?.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                },
                productType = it.productType,
                totalEarnedAstroCoin = it.totalEarnedAstroCoin,
                note = it.note,
                isNoteEligible = it.isNoteEligible,
                limitQuantity = it.limitQuantity,
                attributes = it.attributes?.toAttributesUiModel() ?: CartAttributes(),
                id = it.id.toIntOrZero()
            )
        }?.toMutableList(),
        cartsAdjustment = this.cartsAdjustment?.map {
            // Adjusted items use the same mapping as carts, except that attributes and
            // id are not passed, so these Cart objects carry the class defaults for
            // both. Code that reads attributes or id from cartsAdjustment gets those
            // defaults, not response data. The list stays read-only.
            Cart(
                earnedAstroCoin = it.earnedAstroCoin,
                inventoryActive = it.inventoryActive,
                paidAstroCoin = it.paidAstroCoin,
                productActive = it.productActive,
                productBom = it.productBom,
                productDiscountDailyQuota = it.productDiscountDailyQuota,
                productDiscountPercentage = it.productDiscountPercentage,
                productDiscountPrice = it.productDiscountPrice,
                productId = it.productId,
                productImage = it.productImage,
                productInventoryDiscountId = it.productInventoryDiscountId,
                productLength = it.productLength,
                productName = it.productName,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                productDiscountStock = it.productDiscountStock,
                productHeight = it.productHeight,
                productQuantityNonDiscount = it.productQuantityNonDiscount,
                productInventoryDiscountNextTierFmt = it.productInventoryDiscountNextTierFmt,
                priceComponents = it.priceComponents?.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                },
                productType = it.productType,
                totalEarnedAstroCoin = it.totalEarnedAstroCoin,
                note = it.note,
                isNoteEligible = it.isNoteEligible,
                limitQuantity = it.limitQuantity
            )
        },
        cartsNotProcessed = this.cartsNotProcessed?.map {
            // cartsNotProcessed items map exactly like carts, including the attributes default and
            // id. The result stays a read-only List rather than a MutableList.
            Cart(
                earnedAstroCoin = it.earnedAstroCoin,
                inventoryActive = it.inventoryActive,
                paidAstroCoin = it.paidAstroCoin,
                productActive = it.productActive,
                productBom = it.productBom,
                productDiscountDailyQuota = it.productDiscountDailyQuota,
                productDiscountPercentage = it.productDiscountPercentage,
                productDiscountPrice = it.productDiscountPrice,
                productId = it.productId,
                productImage = it.productImage,
                productInventoryDiscountId = it.productInventoryDiscountId,
                productLength = it.productLength,
                productName = it.productName,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                productDiscountStock = it.productDiscountStock,
                productHeight = it.productHeight,
                productQuantityNonDiscount = it.productQuantityNonDiscount,
                productInventoryDiscountNextTierFmt = it.productInventoryDiscountNextTierFmt,
                priceComponents = it.priceComponents?.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                },
                productType = it.productType,
                totalEarnedAstroCoin = it.totalEarnedAstroCoin,
                note = it.note,
                isNoteEligible = it.isNoteEligible,
                limitQuantity = it.limitQuantity,
                attributes = it.attributes?.toAttributesUiModel() ?: CartAttributes(),
                id = it.id.toIntOrZero()
            )
        },
        imageUrl = this.imageUrl,
        isAutoApply = this.isAutoApply,
        loyaltyCart = this.loyaltyCart?.map {
            // Loyalty items have no note, attributes or id. The same Loyalty mapping is
            // written out for loyaltyCart, loyaltyCartNotProcessed and loyaltyCartSpecial, so keep
            // the three identical. isSpecial is copied as is and does not decide which list an
            // item lands in; the response's own grouping does.
            Loyalty(
                coin = it.coin,
                coinLabel = it.coinLabel,
                coinProgress = it.coinProgress,
                coinProgressLabel = it.coinProgressLabel,
                id = it.id,
                imageUrl = it.imageUrl,
                isSpecial = it.isSpecial,
                locationId = it.locationId,
                name = it.name,
                productActive = it.productActive,
                productHeight = it.productHeight,
                productLength = it.productLength,
                productId = it.productId,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                quota = it.quota,
                status = it.status,
                priceComponents = it.priceComponents?.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                }
            )
        },
        productDiscountDailyQuota = this.productDiscountDailyQuota,
        productDiscountPercentage = this.productDiscountPercentage,
        productDiscountPrice = this.productDiscountPrice,
        productDiscountStock = this.productDiscountStock,
        productInventoryDiscountId = this.productInventoryDiscountId,
        promoCode = this.promoCode,
        promoType = this.promoType,
        totalEarnedAstroCoin = this.totalEarnedAstroCoin,
        totalEarnedAstroCoinFmt = this.totalEarnedAstroCoinFmt,
        totalPrice = this.totalPrice,
        totalPriceAstroCoin = this.totalPriceAstroCoin,
        totalPriceAstroCoinFmt = this.totalPriceAstroCoinFmt,
        voucherCashback = this.voucherCashback.map {
            // voucherCashback is the only top-level list read without a safe call, so the code
            // treats the response list as non-null and always produces a list, empty when the
            // response has no vouchers. Each Voucher copies its ten fields one to one and keeps
            // the response order: three cashback vouchers in, three Voucher objects out in the
            // same positions. Nothing is reformatted here, so strings such as quotaFmt and
            // promoPeriod reach the UI exactly as the response sent them. Values such as maxAmount
            // and minimumPurchase are not checked against totalPrice during mapping.
            Voucher(
                imageUrl = it.imageUrl,
                maxAmount = it.maxAmount,
                minimumPurchase = it.minimumPurchase,
                promoPeriod = it.promoPeriod,
                quotaFmt = it.quotaFmt,
                voucherCode = it.voucherCode,
                voucherDetail = it.voucherDetail,
                voucherDiscountPercentage = it.voucherDiscountPercentage,
                voucherMinimum = it.voucherMinimum,
                voucherPeriod = it.voucherPeriod
            )
        },
        voucherError = this.voucherError,
        voucherImageUrl = this.voucherImageUrl,
        voucherId = this.voucherId,
        voucherMinimum = this.voucherMinimum,
        totalPriceQuickmart = this.totalPriceQuickmart,
        eligibleVouchers = this.eligibleVouchers?.map {
            // Same Voucher mapping as voucherCashback, but here a null response list stays null
            // instead of becoming a list.
            Voucher(
                imageUrl = it.imageUrl,
                maxAmount = it.maxAmount,
                minimumPurchase = it.minimumPurchase,
                promoPeriod = it.promoPeriod,
                quotaFmt = it.quotaFmt,
                voucherCode = it.voucherCode,
                voucherDetail = it.voucherDetail,
                voucherDiscountPercentage = it.voucherDiscountPercentage,
                voucherMinimum = it.voucherMinimum,
                voucherPeriod = it.voucherPeriod
            )
        },
        loyaltyCartNotProcessed = this.loyaltyCartNotProcessed?.map {
            // Mapping for items the response lists in loyaltyCartNotProcessed. Unlike Cart, the
            // Loyalty id is copied as is rather than passed through toIntOrZero. The product name
            // and picture come from name and imageUrl instead of productName and productImage.
            // Coin values and their labels (coin, coinLabel, coinProgress, coinProgressLabel) are
            // copied side by side, so the mapper does not check that a label matches its value.
            // priceComponents keeps the safe call: an item with none keeps null, while one with
            // three entries gets three PriceComponent objects in the same order.
            Loyalty(
                coin = it.coin,
                coinLabel = it.coinLabel,
                coinProgress = it.coinProgress,
                coinProgressLabel = it.coinProgressLabel,
                id = it.id,
                imageUrl = it.imageUrl,
                isSpecial = it.isSpecial,
                locationId = it.locationId,
                name = it.name,
                productActive = it.productActive,
                productHeight = it.productHeight,
                productLength = it.productLength,
                productId = it.productId,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                quota = it.quota,
                status = it.status,
                priceComponents = it.priceComponents?.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                }
            )
        },
        loyaltyCartSpecial = this.loyaltyCartSpecial?.map {
            // Last of the three Loyalty blocks. Each list is mapped on its own, so a product that
            // appears in both loyaltyCart and loyaltyCartSpecial becomes two separate Loyalty
            // objects; nothing here merges them or removes duplicates. quota, status and
            // locationId pass through untouched, so no entry is dropped or altered by its status
            // while mapping. Every response entry yields exactly one Loyalty object, and a
            // response list of four special items gives four objects in the same order.
            Loyalty(
                coin = it.coin,
                coinLabel = it.coinLabel,
                coinProgress = it.coinProgress,
                coinProgressLabel = it.coinProgressLabel,
                id = it.id,
                imageUrl = it.imageUrl,
                isSpecial = it.isSpecial,
                locationId = it.locationId,
                name = it.name,
                productActive = it.productActive,
                productHeight = it.productHeight,
                productLength = it.productLength,
                productId = it.productId,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                quota = it.quota,
                status = it.status,
                priceComponents = it.priceComponents?.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                }
            )
        },
        pwpCarts = this.pwpCarts?.map {
            // priceComponents is mapped without a safe call, so each PwpCart gets a list, never
            // null, unlike Cart. There are no discount price or coin fields. pwpCampaignId and
            // pwpValidationMessage pass through unchanged. The attributes default and id
            // follow the carts rule.
            PwpCart(
                isNoteEligible = it.isNoteEligible,
                priceComponents = it.priceComponents.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                },
                productActive = it.productActive,
                productDiscountStock = it.productDiscountStock,
                productId = it.productId,
                productName = it.productName,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productLength = it.productLength,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                pwpCampaignId = it.pwpCampaignId,
                pwpValidationMessage = it.pwpValidationMessage,
                productHeight = it.productHeight,
                note = it.note,
                limitQuantity = it.limitQuantity,
                inventoryActive = it.inventoryActive,
                productImage = it.productImage,
                attributes = it.attributes?.toAttributesUiModel() ?: CartAttributes(),
                id = it.id.toIntOrZero()
            )
        },
        pwpNotProcessed = this.pwpNotProcessed?.map {
            // Like PwpCart, but without note, limitQuantity, isNoteEligible or
            // productDiscountStock. priceComponents is again mapped without a safe call, and
            // attributes and id follow the carts rule.
            PwpNotProcessed(
                inventoryActive = it.inventoryActive,
                priceComponents = it.priceComponents.map { priceComponent ->
                    PriceComponent(
                        discountPercentage = priceComponent.discountPercentage,
                        discountPrice = priceComponent.discountPrice,
                        price = priceComponent.price,
                        quantity = priceComponent.quantity,
                        componentTitle = priceComponent.componentTitle,
                        componentType = priceComponent.componentType,
                        discountPercentageFmt = priceComponent.discountPercentageFmt,
                        discountPriceFmt = priceComponent.discountPriceFmt,
                        priceFmt = priceComponent.priceFmt
                    )
                },
                productActive = it.productActive,
                productHeight = it.productHeight,
                productId = it.productId,
                productImage = it.productImage,
                productLength = it.productLength,
                productName = it.productName,
                productPrice = it.productPrice,
                productQuantity = it.productQuantity,
                productStock = it.productStock,
                productVolume = it.productVolume,
                productWeight = it.productWeight,
                productWidth = it.productWidth,
                pwpCampaignId = it.pwpCampaignId,
                pwpValidationMessage = it.pwpValidationMessage,
                attributes = it.attributes?.toAttributesUiModel() ?: CartAttributes(),
                id = it.id.toIntOrZero()
            )
        }
    )
