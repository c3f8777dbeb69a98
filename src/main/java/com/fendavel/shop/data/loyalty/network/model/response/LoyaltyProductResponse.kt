package com.fendavel.shop.data.loyalty.network.model.response

import com.fendavel.shop.data.loyalty.model.ProductModel
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an absent block yields an empty Data or Pagination; error defaults
 * to an empty Error but may also be null.
 */
data class LoyaltyProductResponse(
    @b_2("data")
    val `data`: Data = Data(),
    @b_2("error")
    val error: Error? = Error(),
    @b_2("pagination")
    val pagination: Pagination = Pagination()
) {
    /**
     * When entries is not passed, it reuses the recommendations list, so entries can be read
     * whichever of the two was supplied.
     */
    data class Data(
        @b_2("recommendations")
        val recommendations: List<Entry> = emptyList(),
        @b_2("entries")
        val entries: List<Entry> = recommendations,
        @b_2("titleMessage")
        val titleMessage: String = "",
        @b_2("tickerMessage")
        val tickerMessage: String = ""
    ) {
        data class Entry(
            @b_2("coin")
            val coin: Int = 0,
            @b_2("coinLabel")
            val coinLabel: String = "",
            @b_2("coinProgress")
            val coinProgress: Double? = 0.0,
            @b_2("coinProgressLabel")
            val coinProgressLabel: String? = "",
            @b_2("discountPercentage")
            val discountPercentage: Int = 0,
            @b_2("id")
            val id: Int = 0,
            @b_2("imageUrl")
            val imageUrl: String? = "",
            @b_2("isSpecial")
            val isSpecial: Boolean = false,
            @b_2("locationId")
            val locationId: Int = 0,
            @b_2("name")
            val name: String = "",
            @b_2("originalCoin")
            val originalCoin: Int = 0,
            @b_2("productActive")
            val productActive: Boolean = false,
            @b_2("productHeight")
            val productHeight: Double = 0.0,
            @b_2("productId")
            val productId: Int = 0,
            @b_2("productLength")
            val productLength: Double = 0.0,
            @b_2("productPrice")
            val productPrice: String = "",
            @b_2("productQuantity")
            val productQuantity: Int = 0,
            @b_2("productStock")
            val productStock: Int = 0,
            @b_2("productVolume")
            val productVolume: Double = 0.0,
            @b_2("productWeight")
            val productWeight: Double = 0.0,
            @b_2("productWidth")
            val productWidth: Double = 0.0,
            @b_2("quota")
            val quota: Int = 0,
            @b_2("status")
            val status: String = ""
        ) {
            fun toProductModel(): ProductModel {
                // Arguments are positional and must follow ProductModel's parameter order;
                // locationId goes last here although Entry declares it earlier. Null coinProgress,
                // coinProgressLabel and imageUrl become 0.0, "" and "", so these three are never
                // passed as null.
                return ProductModel(
                    coin, coinLabel, coinProgress ?: 0.0, coinProgressLabel ?: "", discountPercentage, id, imageUrl
                        ?: "", isSpecial, name, originalCoin, productActive, productHeight, productId, productLength, productPrice, productQuantity, productStock, productVolume, productWeight, productWidth, quota, status, locationId
                )
            }
        }
    }

    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )

    /**
     * Every value falls back to 0 or an empty string when not supplied.
     */
    data class Pagination(
        @b_2("direction")
        val direction: String = "",
        @b_2("pageIndex")
        val pageIndex: Int = 0,
        @b_2("pageSize")
        val pageSize: Int = 0,
        @b_2("sort")
        val sort: String = "",
        @b_2("totalElements")
        val totalElements: Int = 0,
        @b_2("totalPages")
        val totalPages: Int = 0
    )
}
