/*
 * Holds one cart line in nullable fields keyed by snake_case JSON names, so Gson can fill it
 * straight from a response. Because every primary parameter has a default, Kotlin also emits a
 * no-argument constructor, and a field absent from the JSON keeps its empty string, zero or false.
 * A field sent as explicit null still comes out null, so readers must handle null. The class and
 * its three nested types are Parcelable through the parcelize plugin, so a whole line, modifiers
 * included, can travel in an Intent or Bundle.
 */
package com.fendavel.shop.data.cart.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One cart line as the screens read it. CartMapper and CartItemMapper fill it from the cart
 * responses; the cart v1 mapper (toCartDataModel in CartV1DataModel.kt) fills the same fields
 * through the second constructor, under the v1 names.
 */
@Parcelize
data class CartDataModel(
    @SerializedName("product_height") val productHeight: String? = "",
    @SerializedName("product_volume") val productVolume: Double? = 0.0,
    @SerializedName("product_image") val productImage: String? = "",
    @SerializedName("product_weight") val productWeight: Double? = 0.0,
    @SerializedName("product_width") val productWidth: String? = "",
    @SerializedName("product_price") val productPrice: String? = "",
    @SerializedName("product_discount_daily_quota") val productDiscountDailyQuota: Int? = 0,
    @SerializedName("product_quantity_non_discount") val productQuantityNonDiscount: Int? = 0,
    @SerializedName("product_name") val productName: String? = "",
    @SerializedName("product_quantity") val productQuantity: Int? = 0,
    @SerializedName("product_inventory_discount_id") val productInventoryDiscountId: Int? = 0,
    @SerializedName("product_discount_price") val productDiscountPrice: String? = "",
    @SerializedName("product_id") val productId: Int? = 0,
    @SerializedName("product_discount_percentage") val productDiscountPercentage: String? = "",
    @SerializedName("product_stock") val productStock: Int? = 0,
    @SerializedName("product_active") val productActive: Boolean? = false,
    @SerializedName("product_discount_stock") val productDiscountStock: Int? = 0,
    @SerializedName("product_length") val productLength: String? = "",
    @SerializedName("earned_astro_coin") val earnedAstroCoin: Int? = 0,
    @SerializedName("total_earned_astro_coin") val totalEarnedAstroCoin: Int? = 0,
    @SerializedName("note") val note: String? = "",
    @SerializedName("isNoteEligible") val isNoteEligible: Boolean? = false,
    @SerializedName("limitQuantity") val limitQuantity: Int? = 0,
    @SerializedName("attributes") val attributes: AttributesResponse? = AttributesResponse(),
    @SerializedName("id") val id: Int? = null,
    @SerializedName("priceComponents") val priceComponents: List<PriceComponentDataModel> = emptyList(),
    @SerializedName("isModifier") val isModifier: Boolean = false,
) : Parcelable {
    /** The cart quantity, under the name the cart screens and the repository read. */
    val quantity: Int? get() = productQuantity

    // Renames the v1 values onto the primary fields: totalVolume becomes productVolume, imageUrl
    // productImage, price productPrice, inventoryDiscountAvailability productActive and cartId id.
    // Every parameter here is non-null, so a line built this way has no null fields.
    // productQuantityNonDiscount is not passed and keeps its default of 0.
    constructor(
        productHeight: String,
        quantity: Int,
        totalVolume: Double,
        imageUrl: String,
        productWeight: Double,
        productWidth: String,
        price: String,
        inventoryDiscountDailyQuota: Int,
        name: String,
        inventoryDiscountId: Int,
        inventoryDiscountFinalPrice: String,
        productId: Int,
        discountPercentage: String,
        stock: Int,
        inventoryDiscountAvailability: Boolean,
        inventoryDiscountDiscountStock: Int,
        productLength: String,
        earnedAstroCoin: Int,
        totalEarnedAstroCoin: Int,
        note: String,
        isNoteEligible: Boolean,
        limitQuantity: Int,
        attributes: AttributesResponse,
        cartId: Int,
        priceComponents: List<PriceComponentDataModel>,
        isModifier: Boolean,
    ) : this(
        productHeight = productHeight,
        productVolume = totalVolume,
        productImage = imageUrl,
        productWeight = productWeight,
        productWidth = productWidth,
        productPrice = price,
        productDiscountDailyQuota = inventoryDiscountDailyQuota,
        productName = name,
        productQuantity = quantity,
        productInventoryDiscountId = inventoryDiscountId,
        productDiscountPrice = inventoryDiscountFinalPrice,
        productId = productId,
        productDiscountPercentage = discountPercentage,
        productStock = stock,
        productActive = inventoryDiscountAvailability,
        productDiscountStock = inventoryDiscountDiscountStock,
        productLength = productLength,
        earnedAstroCoin = earnedAstroCoin,
        totalEarnedAstroCoin = totalEarnedAstroCoin,
        note = note,
        isNoteEligible = isNoteEligible,
        limitQuantity = limitQuantity,
        attributes = attributes,
        id = cartId,
        priceComponents = priceComponents,
        isModifier = isModifier,
    )

    // When attributes or modifier is missing from the JSON it defaults to an empty object, so
    // attributes?.modifier reads a blank ModifierResponse rather than null, unless the JSON sends
    // null.
    @Parcelize
    data class AttributesResponse(
        @SerializedName("modifier") val modifier: ModifierResponse? = ModifierResponse()
    ) : Parcelable

    // Every field defaults to a blank value, so a line without modifier data reads
    // allowVariantModifier as false, fmt as empty and both lists as empty.
    @Parcelize
    data class ModifierResponse(
        @SerializedName("fmt") val fmt: String? = "",
        @SerializedName("allowVariantModifier") val allowVariantModifier: Boolean? = false,
        @SerializedName("modifierVariantIds") val modifierVariantIds: List<Int>? = emptyList(),
        @SerializedName("modifierVariants") val modifierVariants: List<ModifierVariantResponse>? = emptyList()
    ) : Parcelable

    // A variant whose priceChange is absent from the JSON reads 0, so it adds nothing to the
    // price.
    @Parcelize
    data class ModifierVariantResponse(
        @SerializedName("id") val id: Int? = 0,
        @SerializedName("priceChange") val priceChange: Int? = 0
    ) : Parcelable
}
