package com.fendavel.shop.data.cart.model

/**
 * Both fields default to a new DeliveryListItemModel() and are non-null, so callers need no null
 * checks.
 */
data class SelectedDeliveryModel(
    val savedSchedule: DeliveryListItemModel = DeliveryListItemModel(),
    val selectedDelivery: DeliveryListItemModel = DeliveryListItemModel()
)
