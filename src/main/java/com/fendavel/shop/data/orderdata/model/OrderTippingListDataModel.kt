/*
 * Tipping options with an optional minimum and maximum tip, a preferred payment channel and a list
 * of tip chips; every field is nullable and defaults to null.
 */
package com.fendavel.shop.data.orderdata.model

data class OrderTippingListDataModel(
    val minTip: Int? = null,
    val preferredPayment: PreferredPayment? = null,
    val chips: List<ChipsItem>? = null,
    val maxTip: Int? = null
) {

    data class PreferredPayment(
        val imageUrl: String? = null,
        val minimumAmount: Any? = null,
        val pgSource: Any? = null,
        val active: Any? = null,
        val channelName: String? = null,
        val channelType: String? = null,
        val maxRange: Any? = null,
        val id: Int? = null,
        val channelCode: String? = null,
        val minRange: Any? = null
    )

    /**
     * Only selected is a var, so it can change after creation, which also changes equals and
     * hashCode.
     */
    data class ChipsItem(
        val name: String? = null,
        val type: String? = null,
        val value: Int? = null,
        var selected: Boolean? = false
    )
}
