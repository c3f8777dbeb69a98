/*
 * Converts a nullable delivery item into the non-null model, replacing each missing value with an
 * empty string, zero or an empty Tooltip.
 */
package com.fendavel.shop.data.delivery.network.model.response

import util.ValueUtils

fun DeliveryTypesItem.toDeliveryTypeNetworkItem(): DeliveryTypeNetworkItem = DeliveryTypeNetworkItem(
    imageUrl = imageUrl ?: "",
    label = label ?: "",
    locationId = ValueUtils.orZero(locationId),
    subTitle = subTitle ?: "",
    title = title ?: "",
    tooltip = tooltip ?: Tooltip(),
    locationType = locationType ?: "",
    isActive = isActive ?: false
)
