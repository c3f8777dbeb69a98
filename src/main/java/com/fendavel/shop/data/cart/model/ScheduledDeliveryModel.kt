/*
 * Holds two lists of delivery options, showOffList and showOnList, and both are empty by default.
 */
package com.fendavel.shop.data.cart.model

data class ScheduledDeliveryModel(
    val showOffList: List<DeliveryListItemModel> = listOf(),
    val showOnList: List<DeliveryListItemModel> = listOf(),
)
