/*
 * Request body for scheduled delivery, with snake_case JSON keys mapped by Gson annotations.
 */
package com.fendavel.shop.data.cart.network.param

import com.google.gson.annotations.SerializedName

data class ScheduledDeliveryParam(
    @SerializedName("total_purchase") val totalPurchase: Int?,
    @SerializedName("voucher_id") val voucherId: Int?,
    @SerializedName("order_type") val orderType: String?,
    @SerializedName("location_id") val locationId: Int?
) {

    /**
     * Every field starts null here.
     */
    constructor() : this(null, null, null, null)

    /**
     * String constants for the orderType field, so callers use fixed values instead of literals.
     */
    object OrderType {

        const val INSTANT = "INSTANT"

        const val SUPER = "SUPER"

        const val SUPER_V2 = "SUPER_V2"
    }
}
