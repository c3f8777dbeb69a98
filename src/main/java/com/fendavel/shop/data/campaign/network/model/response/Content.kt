package com.fendavel.shop.data.campaign.network.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so an absent value leaves 0, "", false or an empty list, and these
 * cannot be told apart from real zeros or blanks. Only note is nullable. Private fields are still
 * parcelled because they are constructor properties. quantity carries no SerializedName key, unlike every
 * other field.
 */
@Parcelize
data class Content(
    @SerializedName("discountPercentage")
    val discountPercentage: Int = 0,
    @SerializedName("discountPrice")
    val discountPrice: Int = 0,
    @SerializedName("fmtDiscountPrice")
    val fmtDiscountPrice: String = "",
    @SerializedName("fmtMinimumPayment")
    val fmtMinimumPayment: String = "",
    @SerializedName("fmtPrice")
    val fmtPrice: String = "",
    @SerializedName("globalCampaignLimit")
    val globalCampaignLimit: Int = 0,
    @SerializedName("globalCampaignLimitPerDay")
    val globalCampaignLimitPerDay: Int = 0,
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("isEligible")
    val isEligible: Boolean = false,
    @SerializedName("limit")
    val limit: Int = 0,
    @SerializedName("minimumPayment")
    val minimumPayment: Int = 0,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("productId")
    val productId: Int = 0,
    @SerializedName("productName")
    val productName: String = "",
    @SerializedName("pwpCampaignId")
    val pwpCampaignId: Int = 0,
    @SerializedName("quotaCampaign")
    val quotaCampaign: Int = 0,
    @SerializedName("quotaPerDay")
    val quotaPerDay: Int = 0,
    @SerializedName("sku")
    private val sku: String = "",
    @SerializedName("product_discount_stock")
    val productDiscountStock: Int = 0,
    @SerializedName("note")
    private val note: String? = null,
    @SerializedName("isNoteEligible")
    private val isNoteEligible: Boolean = false,
    @SerializedName("limitQuantity")
    private val limitQuantity: Int = 0,
    @SerializedName("categoryName")
    val categoryName: String = "",
    @SerializedName("categoryIDs")
    val categoryIDs: List<Int> = emptyList(),
    @SerializedName("globalCampaignQty")
    val globalCampaignQty: Int = 0,
    @SerializedName("globalCampaignQtyPerDay")
    val globalCampaignQtyPerDay: Int = 0,
    val quantity: Int = 0,
    @SerializedName("pwpRuleID")
    val pwpRuleID: Int = 0,
    @SerializedName("type")
    val type: String = ""
) : Parcelable
