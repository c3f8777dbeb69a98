/*
 * Maps a loyalty response onto LoyaltyDataModel and defines the cart info model with its nested
 * attribute types. The mapper copies most fields across unchanged. Price components are converted
 * one by one, with null text replaced by empty strings and null numbers by zero. CartInfoModel and
 * its nested types give every field a default, so each can be built with no arguments.
 */
package com.fendavel.shop.data.cart.network.response

import com.fendavel.shop.data.cart.model.LoyaltyDataModel
import com.fendavel.shop.data.cart.model.PriceComponentDataModel
import util.orZero

/**
 * priceComponents stays null when the source list is null, because ?.map skips the call; an empty
 * list maps to an empty list.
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
        // Title, type, price text, price and quantity are made non-null here; discount fields pass
        // through as they are, so they may still be null.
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

/**
 * Most lists are nullable but default to empty; ineligibleVouchers and voucherCashback are
 * declared non-null. additionalInformation is the only var, so it alone can be reassigned after
 * construction.
 */
data class CartInfoModel(

  val id: Int = 0,

  val benefit: String? = "",

  val benefitInt: Int = 0,

  val carts: List<Cart>? = ArrayList(),

  val cartsAdjustment: List<Cart>? = emptyList(),

  val cartsNotProcessed: List<Cart>? = emptyList(),

  val eligibleVouchers: List<Voucher>? = emptyList(),

  val imageUrl: String? = "",

  val ineligibleVouchers: List<Voucher> = emptyList(),

  val isAutoApply: Boolean = false,

  val autoAppliedBy: String? = "",

  val loyaltyCart: List<Loyalty>? = emptyList(),

  val loyaltyCartNotProcessed: List<Loyalty>? = emptyList(),

  val loyaltyCartSpecial: List<Loyalty>? = emptyList(),

  val pwpCarts: List<PwpCart>? = emptyList(),

  val pwpNotProcessed: List<PwpNotProcessed>? = emptyList(),

  val productDiscountDailyQuota: Int = 0,

  val productDiscountPercentage: Int = 0,

  val productDiscountPrice: Int = 0,

  val productDiscountStock: Int = 0,

  val productInventoryDiscountId: Int = 0,

  val promoCode: String? = "",

  val promoType: String? = "",

  val totalEarnedAstroCoin: Int? = 0,

  val totalEarnedAstroCoinFmt: String? = "",

  val totalPrice: String? = "",

  val totalPriceAstroCoin: Int = 0,

  val totalPriceAstroCoinFmt: String? = "",

  val voucherCashback: List<Voucher> = emptyList(),

  val voucherDetail: String? = "",

  val voucherError: String? = "",

  val voucherId: String? = "",

  val voucherImageUrl: String? = "",

  val voucherMinimum: String? = "",

  var additionalInformation: String? = "",

  val totalPriceQuickmart: Int? = 0,

  val attributes: AttributesResponse? = AttributesResponse()
) {
  // Default construction nests a default ModifierResponse, so attributes.modifier is non-null
  // unless it is given null.
  data class AttributesResponse(val modifier: ModifierResponse? = ModifierResponse())
  // allowVariantModifier defaults to false and both variant lists default to empty.
  data class ModifierResponse(
    val fmt: String? = "",
    val allowVariantModifier: Boolean? = false,
    val modifierVariantIds: List<Int>? = emptyList(),
    val modifierVariants: List<ModifierVariantResponse>? = emptyList()
  )
  // A variant id paired with its price change; both default to 0.
  data class ModifierVariantResponse(
    val id: Int? = 0,
    val priceChange: Int? = 0
  )
}
