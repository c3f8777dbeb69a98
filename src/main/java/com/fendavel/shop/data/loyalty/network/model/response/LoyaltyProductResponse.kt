/*
 * Models a loyalty product listing response read with Gson: a data payload of entries and
 * recommendations with title and ticker messages, an error block and pagination. Every property
 * has a default, so each type can be built with no arguments. Each Entry is turned into the domain
 * ProductModel through toProductModel, where nullable network values become non-null ones.
 */
package com.fendavel.shop.data.loyalty.network.model.response

import com.fendavel.shop.data.loyalty.model.ProductModel
import com.google.gson.annotations.SerializedName

/**
 * The error property is nullable, so callers must handle both null and the default empty Error.
 */
data class LoyaltyProductResponse(
    @SerializedName("data")
    val `data`: Data = Data(),
    @SerializedName("error")
    val error: Error? = Error(),
    @SerializedName("pagination")
    val pagination: Pagination = Pagination()
) {
    /**
     * When built in Kotlin without an entries argument, entries reuses the recommendations list,
     * so Data(recommendations = listOf(a)) has entries equal to listOf(a).
     */
    data class Data(
        @SerializedName("recommendations")
        val recommendations: List<Entry> = emptyList(),
        @SerializedName("entries")
        val entries: List<Entry> = recommendations,
        @SerializedName("titleMessage")
        val titleMessage: String = "",
        @SerializedName("tickerMessage")
        val tickerMessage: String = ""
    ) {
        /**
         * One product row, where coinProgress, coinProgressLabel and imageUrl are the only
         * nullable fields, and productPrice is kept as a String.
         */
        data class Entry(
            @SerializedName("coin")
            val coin: Int = 0,
            @SerializedName("coinLabel")
            val coinLabel: String = "",
            @SerializedName("coinProgress")
            val coinProgress: Double? = 0.0,
            @SerializedName("coinProgressLabel")
            val coinProgressLabel: String? = "",
            @SerializedName("discountPercentage")
            val discountPercentage: Int = 0,
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("imageUrl")
            val imageUrl: String? = "",
            @SerializedName("isSpecial")
            val isSpecial: Boolean = false,
            @SerializedName("locationId")
            val locationId: Int = 0,
            @SerializedName("name")
            val name: String = "",
            @SerializedName("originalCoin")
            val originalCoin: Int = 0,
            @SerializedName("productActive")
            val productActive: Boolean = false,
            @SerializedName("productHeight")
            val productHeight: Double = 0.0,
            @SerializedName("productId")
            val productId: Int = 0,
            @SerializedName("productLength")
            val productLength: Double = 0.0,
            @SerializedName("productPrice")
            val productPrice: String = "",
            @SerializedName("productQuantity")
            val productQuantity: Int = 0,
            @SerializedName("productStock")
            val productStock: Int = 0,
            @SerializedName("productVolume")
            val productVolume: Double = 0.0,
            @SerializedName("productWeight")
            val productWeight: Double = 0.0,
            @SerializedName("productWidth")
            val productWidth: Double = 0.0,
            @SerializedName("quota")
            val quota: Int = 0,
            @SerializedName("status")
            val status: String = ""
        ) {
            // Replaces a null coinProgress with 0.0 and a null coinProgressLabel or imageUrl with
            // an empty string, so an entry with all three null maps to 0.0, "" and "".
            fun toProductModel(): ProductModel {
                // Arguments are positional and locationId is passed last, unlike its place in
                // Entry, so any added or moved field must follow ProductModel's parameter order.
                return ProductModel(
                    coin, coinLabel, coinProgress ?: 0.0, coinProgressLabel ?: "", discountPercentage, id, imageUrl
                        ?: "", isSpecial, name, originalCoin, productActive, productHeight, productId, productLength, productPrice, productQuantity, productStock, productVolume, productWeight, productWidth, quota, status, locationId
                )
            }
        }
    }

    /**
     * These fields have no SerializedName, so Gson matches them by the property names code,
     * message and status.
     */
    data class Error(
        val code: Int = 0,
        val message: String = "",
        val status: Boolean = false
    )

    data class Pagination(
        @SerializedName("direction")
        val direction: String = "",
        @SerializedName("pageIndex")
        val pageIndex: Int = 0,
        @SerializedName("pageSize")
        val pageSize: Int = 0,
        @SerializedName("sort")
        val sort: String = "",
        @SerializedName("totalElements")
        val totalElements: Int = 0,
        @SerializedName("totalPages")
        val totalPages: Int = 0
    )
}
