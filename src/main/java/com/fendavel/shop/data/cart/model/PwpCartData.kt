package com.fendavel.shop.data.cart.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A purchase-with-purchase line of the cart list, field for field as CartListResponseMapper copies
 * it from the response's PwpCart.
 */
@Parcelize
data class PwpCartData(
    @SerializedName("inventoryActive") val inventoryActive: Boolean = false,
    @SerializedName("productActive") val productActive: Boolean = false,
    @SerializedName("productHeight") val productHeight: Double = 0.0,
    @SerializedName("productId") val productId: Int = 0,
    @SerializedName("productImage") val productImage: String = "",
    @SerializedName("productLength") val productLength: Double = 0.0,
    @SerializedName("productName") val productName: String = "",
    @SerializedName("productPrice") val productPrice: Int = 0,
    @SerializedName("productQuantity") val productQuantity: Int = 0,
    @SerializedName("productStock") val productStock: Int = 0,
    @SerializedName("productVolume") val productVolume: Double = 0.0,
    @SerializedName("productWeight") val productWeight: Double = 0.0,
    @SerializedName("productWidth") val productWidth: Double = 0.0,
    @SerializedName("pwpCampaignId") val pwpCampaignId: Int = 0,
    @SerializedName("pwpValidationMessage") val pwpValidationMessage: String? = "",
    @SerializedName("productDiscountStock") val productDiscountStock: Int = 0,
    @SerializedName("note") val note: String? = null,
    @SerializedName("isNoteEligible") val isNoteEligible: Boolean = false,
    @SerializedName("limitQuantity") val limitQuantity: Int = 0,
) : Parcelable
