/*
 * Keeps a separate delivery selection for the instant cart and the super cart.
 */
package com.fendavel.shop.data.cart.model

data class SavedScheduleDataModel(
    val instantSchedule: SelectedDeliveryModel = SelectedDeliveryModel(),
    val superSchedule: SelectedDeliveryModel = SelectedDeliveryModel(),
)
