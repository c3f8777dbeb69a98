package com.fendavel.shop.data.cart.model

/**
 * Both fields default to a new DeliveryListItemModel() and are non-null, so callers need no null
 * checks.
 */
data class SelectedDeliveryModel(
    val savedSchedule: DeliveryListItemModel = DeliveryListItemModel(),
    val selectedDelivery: DeliveryListItemModel = DeliveryListItemModel()
) {
    companion object {
        /**
         * The picked option becomes the selection; a scheduled one is also kept as the saved
         * schedule, which the picker lists after its own options.
         */
        fun copyWithSelectedDelivery(current: SelectedDeliveryModel, picked: DeliveryListItemModel) =
            if (picked.isScheduled) current.copy(savedSchedule = picked, selectedDelivery = picked)
            else current.copy(selectedDelivery = picked)
    }
}
