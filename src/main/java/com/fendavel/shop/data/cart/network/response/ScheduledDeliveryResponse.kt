/*
 * Holds two nullable delivery option lists read from the show-off and show-on JSON keys.
 */
package com.fendavel.shop.data.cart.network.response

import com.google.gson.annotations.SerializedName

data class ScheduledDeliveryResponse(
    @SerializedName("delivery_option_show_off_list")
    val showOffList: List<DeliveryListItemResponse>? = null,
    @SerializedName("delivery_option_show_on_list")
    val showOnList: List<DeliveryListItemResponse>? = null
)
