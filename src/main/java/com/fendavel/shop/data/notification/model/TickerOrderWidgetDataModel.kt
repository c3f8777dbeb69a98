/*
 * Groups order widget items and ticker items in two lists, both empty by default.
 */
package com.fendavel.shop.data.notification.model

data class TickerOrderWidgetDataModel (
    val orderWidget: List<OrderWidgetItem> = listOf(),
    val ticker: List<TickerItem> = listOf()
){
    /**
     * Every field is nullable yet defaults to an empty string, false or zero, so only an explicit
     * null yields null.
     */
    data class OrderWidgetItem (
        val descriptionStatus : String? = "",
        val isSpecial : Boolean? = false,
        val imageUrl : String? = "",
        val isConfettiEnable: Boolean? = false,
        val customerId : Int? = 0,
        val orderId : Int? = 0,
        val status : String? = "",
        val titleStatus : String? = "",
        val isDismissed : Boolean? = false
    )

    /**
     * Has the same ticker fields as TickerDataModel plus tickerUrlImage, but with non-null
     * defaults.
     */
    data class TickerItem (
        val tickerId: Int? = 0,
        val tickerUrlLink: String? = "",
        val tickerContent: String? = "",
        val tickerUrlImage: String? = "",
        val tickerTitle: String? = "",
        val tickerType: String? = "",
        val tickerNameLink: String? = "",
    )
}
