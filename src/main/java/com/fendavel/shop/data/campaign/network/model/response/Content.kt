package com.fendavel.shop.data.campaign.network.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field has a default, so an absent value leaves 0, "", false or an empty list, and these
 * cannot be told apart from real zeros or blanks. Only note is nullable. Private fields are still
 * parcelled because they are constructor properties. quantity carries no b_2 key, unlike every
 * other field.
 */
@Parcelize
data class Content(
    @b_2("discountPercentage")
    val discountPercentage: Int = 0,
    @b_2("discountPrice")
    val discountPrice: Int = 0,
    @b_2("fmtDiscountPrice")
    val fmtDiscountPrice: String = "",
    @b_2("fmtMinimumPayment")
    val fmtMinimumPayment: String = "",
    @b_2("fmtPrice")
    val fmtPrice: String = "",
    @b_2("globalCampaignLimit")
    val globalCampaignLimit: Int = 0,
    @b_2("globalCampaignLimitPerDay")
    val globalCampaignLimitPerDay: Int = 0,
    @b_2("imageUrl")
    val imageUrl: String = "",
    @b_2("isEligible")
    val isEligible: Boolean = false,
    @b_2("limit")
    val limit: Int = 0,
    @b_2("minimumPayment")
    val minimumPayment: Int = 0,
    @b_2("price")
    val price: Int = 0,
    @b_2("productId")
    val productId: Int = 0,
    @b_2("productName")
    val productName: String = "",
    @b_2("pwpCampaignId")
    val pwpCampaignId: Int = 0,
    @b_2("quotaCampaign")
    val quotaCampaign: Int = 0,
    @b_2("quotaPerDay")
    val quotaPerDay: Int = 0,
    @b_2("sku")
    private val sku: String = "",
    @b_2("product_discount_stock")
    val productDiscountStock: Int = 0,
    @b_2("note")
    private val note: String? = null,
    @b_2("isNoteEligible")
    private val isNoteEligible: Boolean = false,
    @b_2("limitQuantity")
    private val limitQuantity: Int = 0,
    @b_2("categoryName")
    val categoryName: String = "",
    @b_2("categoryIDs")
    val categoryIDs: List<Int> = emptyList(),
    @b_2("globalCampaignQty")
    val globalCampaignQty: Int = 0,
    @b_2("globalCampaignQtyPerDay")
    val globalCampaignQtyPerDay: Int = 0,
    val quantity: Int = 0,
    @b_2("pwpRuleID")
    val pwpRuleID: Int = 0,
    @b_2("type")
    val type: String = ""
) : Parcelable
