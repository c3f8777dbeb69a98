package com.fendavel.shop.data.campaign.network.model.response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to zero, empty or false, so a default-built item can't be told apart from
 * one whose values really are zero. All fields are private, yet still count in equals and
 * hashCode.
 */
data class ShippingCostItem(
    @b_2("locationSlaId")
    private val locationSlaId: Int = 0,
    @b_2("finalShippingCost")
    private val finalShippingCost: Int = 0,
    @b_2("minimumDuration")
    private val minimumDuration: Int = 0,
    @b_2("shippingCost")
    private val shippingCost: Int = 0,
    @b_2("shippingCostFmt")
    private val shippingCostFmt: String = "",
    @b_2("shippingDurationFmt")
    private val shippingDurationFmt: String = "",
    @b_2("voucherAmount")
    private val voucherAmount: Int = 0,
    @b_2("iconUrl")
    private val iconUrl: String = "",
    @b_2("selected")
    private val selected: Boolean = false,
    @b_2("finalShippingCostFmt")
    private val finalShippingCostFmt: String = "",
)
