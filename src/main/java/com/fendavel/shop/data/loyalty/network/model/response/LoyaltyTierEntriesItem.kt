/*
 * Describes one loyalty tier entry as read from a JSON response: Gson fills each property from the
 * key named in its @SerializedName, and every property is nullable with a null default, so any key
 * absent from the payload stays null. Dimensions and weight are doubles, coin, stock and quota
 * figures are integers, and the price and labels arrive as ready-made strings. The one helper
 * derives a new entry that differs only in productQuantity and leaves the original untouched.
 */
package com.fendavel.shop.data.loyalty.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Since every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, and the data class derives equals, hashCode and copy from all 29 properties.
 */
data class LoyaltyTierEntriesItem(
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("discountPercentageLabel")
    val discountPercentageLabel: String? = null,
    @SerializedName("originalCoinLabel")
    val originalCoinLabel: String? = null,
    @SerializedName("coinProgress")
    val coinProgress: Int? = null,
    @SerializedName("limitQuantity")
    val limitQuantity: Int? = null,
    @SerializedName("discountPercentage")
    val discountPercentage: Int? = null,
    @SerializedName("productWidth")
    val productWidth: Double? = null,
    @SerializedName("isSpecial")
    val isSpecial: Boolean? = null,
    @SerializedName("locationId")
    val locationId: Int? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("quota")
    val quota: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("productLength")
    val productLength: Double? = null,
    @SerializedName("productActive")
    val productActive: Boolean? = null,
    @SerializedName("coinProgressLabel")
    val coinProgressLabel: String? = null,
    @SerializedName("productHeight")
    val productHeight: Double? = null,
    @SerializedName("productId")
    val productId: Int? = null,
    @SerializedName("originalCoin")
    val originalCoin: Int? = null,
    @SerializedName("productStock")
    val productStock: Int? = null,
    @SerializedName("productWeight")
    val productWeight: Double? = null,
    @SerializedName("productVolume")
    val productVolume: Double? = null,
    @SerializedName("productQuantity")
    val productQuantity: Int? = null,
    @SerializedName("isNoteEligible")
    val isNoteEligible: Boolean? = null,
    @SerializedName("isPersonalization")
    val isPersonalization: Boolean? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("coinLabel")
    val coinLabel: String? = null,
    @SerializedName("productPrice")
    val productPrice: String? = null,
    @SerializedName("coin")
    val coin: Int? = null,
    @SerializedName("status")
    val status: String? = null,
) {
    companion object {
        /**
         * Returns a new entry with the given productQuantity and every other field taken from the
         * receiver, which is unchanged because all properties are vals. Passing null clears the
         * quantity: an entry with productQuantity 1 and coin 50 yields productQuantity 3 and coin
         * 50 for an argument of 3. As an extension declared in the companion, it can only be
         * called where the companion's members are in scope or imported.
         */
        fun LoyaltyTierEntriesItem.withProductQuantity(productQuantity:Int?): LoyaltyTierEntriesItem {
            // Each property is passed by name, so a property later added to the constructor but
            // not listed here would fall back to its null default in the result.
            return LoyaltyTierEntriesItem(
                isSpecial = this.isSpecial,
                productActive = this.productActive,
                isNoteEligible = this.isNoteEligible,
                isPersonalization = this.isPersonalization,
                productWidth = this.productWidth,
                productLength = this.productLength,
                productHeight = this.productHeight,
                productWeight = this.productWeight,
                productVolume = this.productVolume,
                coinProgress = this.coinProgress,
                limitQuantity = this.limitQuantity,
                discountPercentage = this.discountPercentage,
                locationId = this.locationId,
                quota = this.quota,
                id = this.id,
                productId = this.productId,
                originalCoin = this.originalCoin,
                productStock = this.productStock,
                productQuantity = productQuantity,
                coin = this.coin,
                note = this.note,
                discountPercentageLabel = this.discountPercentageLabel,
                originalCoinLabel = this.originalCoinLabel,
                imageUrl = this.imageUrl,
                coinProgressLabel = this.coinProgressLabel,
                name = this.name,
                coinLabel = this.coinLabel,
                productPrice = this.productPrice,
                status = this.status
            )
        }
    }

}
