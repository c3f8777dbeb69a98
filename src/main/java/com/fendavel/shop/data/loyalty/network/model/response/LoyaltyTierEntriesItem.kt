package com.fendavel.shop.data.loyalty.network.model.response

import app.annotation.FieldAlias

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * values; callers must handle null for each field.
 */
data class LoyaltyTierEntriesItem(
    @FieldAlias("note")
    val note: String? = null,
    @FieldAlias("discountPercentageLabel")
    val discountPercentageLabel: String? = null,
    @FieldAlias("originalCoinLabel")
    val originalCoinLabel: String? = null,
    @FieldAlias("coinProgress")
    val coinProgress: Int? = null,
    @FieldAlias("limitQuantity")
    val limitQuantity: Int? = null,
    @FieldAlias("discountPercentage")
    val discountPercentage: Int? = null,
    @FieldAlias("productWidth")
    val productWidth: Double? = null,
    @FieldAlias("isSpecial")
    val isSpecial: Boolean? = null,
    @FieldAlias("locationId")
    val locationId: Int? = null,
    @FieldAlias("imageUrl")
    val imageUrl: String? = null,
    @FieldAlias("quota")
    val quota: Int? = null,
    @FieldAlias("id")
    val id: Int? = null,
    @FieldAlias("productLength")
    val productLength: Double? = null,
    @FieldAlias("productActive")
    val productActive: Boolean? = null,
    @FieldAlias("coinProgressLabel")
    val coinProgressLabel: String? = null,
    @FieldAlias("productHeight")
    val productHeight: Double? = null,
    @FieldAlias("productId")
    val productId: Int? = null,
    @FieldAlias("originalCoin")
    val originalCoin: Int? = null,
    @FieldAlias("productStock")
    val productStock: Int? = null,
    @FieldAlias("productWeight")
    val productWeight: Double? = null,
    @FieldAlias("productVolume")
    val productVolume: Double? = null,
    @FieldAlias("productQuantity")
    val productQuantity: Int? = null,
    @FieldAlias("isNoteEligible")
    val isNoteEligible: Boolean? = null,
    @FieldAlias("isPersonalization")
    val isPersonalization: Boolean? = null,
    @FieldAlias("name")
    val name: String? = null,
    @FieldAlias("coinLabel")
    val coinLabel: String? = null,
    @FieldAlias("productPrice")
    val productPrice: String? = null,
    @FieldAlias("coin")
    val coin: Int? = null,
    @FieldAlias("status")
    val status: String? = null,
) {
    companion object {
        /**
         * Declared inside the companion, so callers need this type's companion in scope or an
         * explicit import to use it.
         */
        fun LoyaltyTierEntriesItem.withProductQuantity(productQuantity:Int?): LoyaltyTierEntriesItem {
            // Returns a new item with only productQuantity replaced, and the receiver is left
            // unchanged. Every other property is copied by name, so a property added to the class
            // but not listed here silently resets to null. Passing null clears the quantity.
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
