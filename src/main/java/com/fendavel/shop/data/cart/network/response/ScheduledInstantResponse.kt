/*
 * Converts nullable delivery responses into models, mapping each list item field by field. Missing
 * flags become false and missing type, day, name and description texts become empty strings; the
 * wrapper conversion then maps both option lists item by item.
 */
package com.fendavel.shop.data.cart.network.response

import com.fendavel.shop.data.cart.model.DeliveryListItemModel
import com.fendavel.shop.data.cart.model.ScheduledDeliveryModel
import util.orEmptyString
import util.orZero

fun DeliveryListItemResponse.toDeliveryListItemModel(): DeliveryListItemModel {
    return DeliveryListItemModel(
        timingId = this.timingId.orZero(),
        maxArriveAt = this.maxArriveAt.orEmptyString(),
        isEnable = this.isEnable ?: false,
        openTime = this.openTime.orEmptyString(),
        closeTime = this.closeTime.orEmptyString(),
        timingType = this.timingType ?: "",
        minArriveAt = this.minArriveAt.orEmptyString(),
        timingDay = this.timingDay ?: "",
        hasPassCutoff = this.hasPassCutoff ?: false,
        deliveryFeeFinal = this.deliveryFeeFinal.orZero(),
        deliveryFeeNormal = this.deliveryFeeNormal.orZero(),
        deliveryFeeDiscount = this.deliveryFeeDiscount.orZero(),
        timingName = this.timingName ?: "",
        timingDesc = this.timingDesc ?: "",
        minimumDuration = this.minimumDuration.orZero()
    )

}

fun ScheduledDeliveryResponse.toScheduledDeliveryModel(): ScheduledDeliveryModel {
    // A null list becomes an empty list. For example, a null showOffList and a two-item showOnList
    // yield an empty off list and two mapped on items in their original order.
    return ScheduledDeliveryModel(
        showOffList = this.showOffList?.map { it.toDeliveryListItemModel() } ?: listOf(),
        showOnList = this.showOnList?.map { it.toDeliveryListItemModel() } ?: listOf(),
    )
}
