package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName as b_2

data class ScheduledDeliveryParam(
    @b_2("total_purchase") val totalPurchase: Int?,
    @b_2("voucher_id") val voucherId: Int?,
    @b_2("order_type") val orderType: String?,
    @b_2("location_id") val locationId: Int?
) {

    constructor() : this(null, null, null, null)

    /**
     * Known orderType strings; orderType is a plain String, so nothing limits it to these values.
     */
    object OrderType {

        const val INSTANT = "INSTANT"

        const val SUPER = "SUPER"

        const val SUPER_V2 = "SUPER_V2"
    }
}
