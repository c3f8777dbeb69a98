/*
 * Bundles two delivery item lists, showOnList and showOffList, with day strings; all three default
 * to empty.
 */
package app.cart.model

import com.fendavel.shop.data.cart.model.DeliveryListItemModel

data class ScheduledDeliveryUIModel(
    val showOnList: List<DeliveryListItemModel> = listOf(),
    val showOffList: List<DeliveryListItemModel> = listOf(),
    val dayList: List<String> = listOf()
)
