/*
 * Holds order-wide settings: shipping costs, weight and volume limits, a minimum purchase,
 * referral text with its colours, and customer-service contact details. Every field is nullable
 * with a null default, so an unset value stays distinct from zero.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderSettingDataModel(
    val shippingCost: Double? = null,
    val whosshFailedImageUrl: String? = null,
    val maxVolume: Long? = null,
    val referralText: String? = null,
    val maxWeight: Double? = null,
    val minimumPurchase: Double? = null,
    val whosshTextFailed: String? = null,
    val referralTextColor: String? = null,
    val discountedShippingCost: Double? = null,
    val csContactMethod: String? = null,
    val whosshTextSuccess: String? = null,
    val csContact: String? = null,
    val whosshSuccessImageUrl: String? = null,
    val calculateOrderDiscountShippingCost: Double? = null,
    val referralTextBgColor: String? = null,
)
