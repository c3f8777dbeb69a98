/*
 * Holds one order line item as Gson parses it from JSON, with each property bound to its JSON key
 * by @SerializedName. Every property is nullable and defaults to null, so callers must handle
 * absent values. Prices and quantities arrive as strings, while the ids and the coin count are
 * integers.
 */
package com.fendavel.shop.data.orderdata.network.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderLineItemsSpecialNetworkModel(
        @SerializedName("orderItemIsSpecial")
        val orderItemIsSpecial: Boolean? = null,

        @SerializedName("orderItemLabel")
        val orderItemLabel: String? = null,

        @SerializedName("orderItemPriceFmt")
        val orderItemPriceFmt: String? = null,

        @SerializedName("orderItemProductCoin")
        val orderItemProductCoin: Int? = null,

        @SerializedName("orderItemProductDiscountDailyQuotaLabel")
        val orderItemProductDiscountDailyQuotaLabel: String? = null,

        @SerializedName("orderItemProductDiscountPrice")
        val orderItemProductDiscountPrice: String? = null,

        @SerializedName("orderItemProductDiscountQuantity")
        val orderItemProductDiscountQuantity: String? = null,

        @SerializedName("orderItemProductId")
        val orderItemProductId: Int? = null,

        @SerializedName("orderItemProductImage")
        val orderItemProductImage: String? = null,

        @SerializedName("orderItemProductInventoryDiscountId")
        val orderItemProductInventoryDiscountId: Int? = null,

        @SerializedName("orderItemProductName")
        val orderItemProductName: String? = null,

        @SerializedName("orderItemProductNonDiscountQuantity")
        val orderItemProductNonDiscountQuantity: String? = null,

        @SerializedName("orderItemProductPrice")
        val orderItemProductPrice: String? = null,

        @SerializedName("orderItemProductQuantity")
        val orderItemProductQuantity: String? = null,

        @SerializedName("orderLineItemId")
        val orderLineItemId: Int? = null,

        @SerializedName("productModifier")
        val productModifier: String? = null,

        @SerializedName("specialType")
        val specialType: String? = null,

        @SerializedName("ticketDetail")
        val ticketDetail: String? = null
)
