/*
 * Holds one shipping option from a JSON payload, with each field bound to its JSON key by
 * @SerializedName so Kotlin names can change without changing the wire format.
 */
package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Amounts are
 * plain Int values, each paired with a preformatted String.
 */
data class ShippingCostItem(
    @SerializedName("locationSlaId")
    private val locationSlaId: Int = 0,
    @SerializedName("finalShippingCost")
    private val finalShippingCost: Int = 0,
    @SerializedName("minimumDuration")
    private val minimumDuration: Int = 0,
    @SerializedName("shippingCost")
    private val shippingCost: Int = 0,
    @SerializedName("shippingCostFmt")
    private val shippingCostFmt: String = "",
    @SerializedName("shippingDurationFmt")
    private val shippingDurationFmt: String = "",
    @SerializedName("voucherAmount")
    private val voucherAmount: Int = 0,
    @SerializedName("iconUrl")
    private val iconUrl: String = "",
    @SerializedName("selected")
    private val selected: Boolean = false,
    @SerializedName("finalShippingCostFmt")
    private val finalShippingCostFmt: String = "",
)
