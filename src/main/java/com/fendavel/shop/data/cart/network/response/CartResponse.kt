/*
 * Describes one cart line as the backend returns it, for Gson to fill by reflection. Top-level
 * keys are bound through @SerializedName, mixing snake_case and camelCase names, while the nested
 * classes model the variant modifier and the per-quantity price breakdown.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and every field has a default, so Kotlin emits a no-argument
 * constructor and the defaults apply when a key is absent. Dimensions and the main prices arrive
 * as strings, while volume and weight arrive as doubles. The last three properties have no
 * annotation, so Gson matches them by their Kotlin names.
 */
data class CartResponse(
  @SerializedName("product_height") val productHeight: String? = null,
  @SerializedName("product_volume") val productVolume: Double? = null,
  @SerializedName("product_image") val productImage: String? = null,
  @SerializedName("product_weight") val productWeight: Double? = null,
  @SerializedName("product_width") val productWidth: String? = null,
  @SerializedName("product_price") val productPrice: String? = null,
  @SerializedName("product_discount_daily_quota") val productDiscountDailyQuota: Int? = null,
  @SerializedName("product_quantity_non_discount") val productQuantityNonDiscount: Int? = null,
  @SerializedName("product_name") val productName: String? = null,
  @SerializedName("product_quantity") val productQuantity: Int? = null,
  @SerializedName("product_inventory_discount_id") val productInventoryDiscountId: Int? = null,
  @SerializedName("product_discount_price") val productDiscountPrice: String? = null,
  @SerializedName("product_id") val productId: Int? = null,
  @SerializedName("product_discount_percentage") val productDiscountPercentage: String? = null,
  @SerializedName("product_stock") val productStock: Int? = null,
  @SerializedName("product_active") val productActive: Boolean? = null,
  @SerializedName("product_discount_stock") val productDiscountStock: Int? = null,
  @SerializedName("product_length") val productLength: String? = null,
  @SerializedName("earned_astro_coin") val earnedAstroCoin: Int? = null,
  @SerializedName("total_earned_astro_coin") val totalEarnedAstroCoin: Int? = null,
  @SerializedName("note") val note: String? = null,
  @SerializedName("isNoteEligible") val isNoteEligible: Boolean? = null,
  @SerializedName("limitQuantity") val limitQuantity: Int? = null,
  @SerializedName("totalSaving") val totalSaving: Int? = null,
  val attributes: AttributesResponse? = AttributesResponse(),
  val id: Int? = null,
  val priceComponents: List<PriceComponent>? = listOf()
) {
  // Wraps the modifier so that a missing modifier object still yields an empty ModifierResponse.
  data class AttributesResponse(
    val modifier: ModifierResponse? = ModifierResponse()
  )

  // Lists the variant ids, plus one record per variant holding its price change.
  data class ModifierResponse(
    val fmt: String? = "",
    val allowVariantModifier: Boolean? = false,
    val modifierVariantIds: List<Int>? = listOf(),
    val modifierVariants: List<ModifierVariantResponse>? = listOf()
  )

  // Holds one variant's id and its integer price change.
  data class ModifierVariantResponse(
    val id: Int? = 0,
    val priceChange: Int? = 0
  )

  // Each numeric value sits beside a ready-formatted string for display.
  data class PriceComponent(
    val quantity: Int? = 0,
    val price: Int? = 0,
    val priceFmt: String? = "",
    val discountPrice: Int? = 0,
    val discountPriceFmt: String? = "",
    val discountPercentage: Int? = 0,
    val discountPercentageFmt: String? = "",
    val componentType: String? = "",
    val componentTitle: String? = ""
  )
}
