/*
 * Bundles an order's payment, pricing, voucher, product, timing and delivery values into one
 * immutable data class.
 */
package com.fendavel.shop.data.orderdata.network.request

/**
 * Every parameter has a default of 0, empty or false, so callers pass only what they set;
 * orderVoucherId is nullable yet defaults to an empty string.
 */
data class OrderCalculateRequest(
    private val hubId: Int = 0,
    private val orderPaymentChannel: String = "",
    private val orderPaymentChannelId: Int = 0,
    private val orderPaymentCode: String = "",
    private val orderPointUsed: Int = 0,
    private val orderTotalPriceItem: Int = 0,
    private val orderTotalShipping: Int = 0,
    private val orderVoucherId: String? = "",
    private val productIds: List<Int> = listOf(),
    private val minimumDuration: Int = 0,
    private val locationSlaId: Int = 0,
    private val platformFee: Int = 0,
    private val isSuper: Boolean = false,
    private val timingId: Int = 0,
    private val timingType: String = "",
    private val timingName: String = "",
    private val orderType: String = "",
    private val finalDeliveryFee: Int = 0,
    private val sendAsGift: Boolean = false
)
